/*
 * Only name is required; valueName defaults to null, numeric fields to zero, isSelected to false.
 */
package com.example.cx.psofficialvisitor.bean

data class PopListBean(var name: String, var valueName: String? = null, var score: Int = 0, var valueId: Int=0,
                       var isSelected: Boolean=false, var position: Int = 0)
