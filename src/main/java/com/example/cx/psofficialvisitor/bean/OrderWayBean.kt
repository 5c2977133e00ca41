/*
 * Holds one order option's name, integer icon, price text and selected flag, all mutable.
 */
package com.example.cx.psofficialvisitor.bean

class OrderWayBean(var name: String, icon: Int, money: String,isSelected:Boolean) {
    var icon=icon
    var money=money
    var isSelected=isSelected
}
