/*
 * A Serializable pair of a deep-link type and its id or article URL.
 */
package com.example.cx.psofficialvisitor.deeplink

import java.io.Serializable

data class DeepLinkBean(
  var type:String,
  var id :String
) :Serializable
