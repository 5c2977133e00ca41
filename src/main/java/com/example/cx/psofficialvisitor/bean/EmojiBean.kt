/*
 * Pairs an emoji name with an integer unicode value, both mutable.
 */
package com.example.cx.psofficialvisitor.bean

class EmojiBean(var name:String,var unicode:Int) {

}
