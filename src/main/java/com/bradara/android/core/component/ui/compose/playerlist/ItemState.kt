package com.bradara.android.core.component.ui.compose.playerlist

/**
 * Sealed class representing the state and actions of items in the UI.
 */
sealed class ItemState<T> {

    /**
     * Item that has no associated action or state change when interacted with.
     *
     * Use this state for items that are purely informational or don't require direct user interaction.
     */
    class NoAction<T : Any> : ItemState<T>()

    /**
     * Item that is selectable. The UI can visually indicate if the item is currently selected or not.
     *
     * @param selected Flag indicating whether the item is currently selected.
     * @param onSelectionChanged Callback lambda invoked when the selection state of the item changes.
     *  Provides the new selected state to the callback.
     */
    data class Selectable<T>(
        val selected: Boolean,
        val onSelectionChanged: (Boolean, T) -> Unit
    ) : ItemState<T>()

    /**
     * Item that can be interacted with (e.g., clicked). The callback can be used to trigger various actions.
     *
     * @param onClick Callback lambda invoked when the item is clicked. You can define the specific action to be taken
     *  based on your application's logic.
     */
    data class Clickable<T>(
        val onClick: (T) -> Unit = {}
    ) : ItemState<T>()
}
