package com.bradara.feature.map.presentation.views.detail

import android.text.Editable
import android.text.Html
import org.xml.sax.XMLReader

/**
 * Renders the <list> items that the detail's custom HTML gets in place of <li>: each item starts
 * on its own line with a bullet and ends with a line break.
 */
class ListTagHandler : Html.TagHandler {
    override fun handleTag(opening: Boolean, tag: String?, output: Editable?, xmlReader: XMLReader?) {
        if (tag != "list" || output == null) return
        if (opening) {
            if (output.isNotEmpty() && output[output.length - 1] != '\n') output.append("\n")
            output.append("\u2022 ")
        } else {
            output.append("\n")
        }
    }
}
