/*
 * Carries a fixed label for the editors' pick ribbon, with equality and hashing by that label.
 */
package com.bradara.android.core.component.ui.editorspick

data class EditorsPickLabelViewModelImpl(
    override val label: String
) : EditorsPickLabelViewModel
