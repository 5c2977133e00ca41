/*
 * Pairs an integer image with its text, both mutable after construction.
 */
package com.example.cx.psofficialvisitor.bean

class PanelBean(panelImage: Int, panelText: String) {

    var panelImage: Int = panelImage
    var panelText: String = panelText

}
