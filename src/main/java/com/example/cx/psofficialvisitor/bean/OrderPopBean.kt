/*
 * Holds a named option and whether it is currently selected.
 */
package com.example.cx.psofficialvisitor.bean

class OrderPopBean(var name:String,var isSelected:Boolean) {

}
