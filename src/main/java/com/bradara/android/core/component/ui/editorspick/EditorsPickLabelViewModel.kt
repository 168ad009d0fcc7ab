package com.bradara.android.core.component.ui.editorspick

/**
 * The ribbon that marks a card as picked by the editors; it shows the label.
 */
interface EditorsPickLabelViewModel {
    val label: String
}
