/*
 * Holds a named channel option with a mutable selection flag, serializable.
 */
package com.example.cx.psofficialvisitor.bean

import java.io.Serializable

class ChannelType(var name:String, var selected:Boolean) :Serializable{
}
