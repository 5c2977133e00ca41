/*
 * Holds one selectable list entry: name, id, selection flag and position.
 */
package com.example.cx.psofficialvisitor.widget.popwindow.bean

data class ListPopBean(var name: String = "",
        var id: String = "",
        var isSelected: Boolean = false,
                       var postion:Int=0)
