package com.bradara.gaminghub.predictor.core.screens

/**
 * The state of an editable name field: shown (Normal), being edited (Edit) or just saved (Done).
 */
enum class EditActionState {
    Normal,
    Edit,
    Done
}
