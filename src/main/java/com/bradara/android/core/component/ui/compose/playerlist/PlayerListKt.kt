/*
 * Wraps the club and player list previews in small demo screens that keep what the user picks in
 * remembered Compose state and show it under the list with a themed label. Each screen builds a
 * callback, passes it to the preview inside an ItemState, and the callback writes a new state
 * value so the labels recompose.
 */
package com.bradara.android.core.component.ui.compose.playerlist

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
private fun Label(text: String){
    Text(
        text = text,
        modifier = Modifier.padding(
            horizontal = UefaTheme.sizes.padding.horizontal,
            vertical = UefaTheme.sizes.padding.vertical
        ),
        color = UefaTheme.colors.text.primary,
        style = UefaTheme.typography.label
    )
}

@Composable
fun ClubsListSelectable() {
    val selection = remember { mutableStateOf (listOf<ListItemModel>()) }
    val onSelectionChanged = remember(selection) { { checked:Boolean, player: ListItemModel ->
        val list = selection.value.toMutableList()
        if (checked)
            list.add(player)
        else list.remove(player)
        selection.value = list
    } }
    ClubsListComponentPreview(ItemState.Selectable(selected = false, onSelectionChanged = onSelectionChanged))
    Spacer(Modifier.size(40.dp))
    Label(text = "Clubs selected")
    // The list's toString prints the picks as "[A, B]", or "[]" when nothing is selected.
    Label(text = selection.value.map {it.primaryText}.toString())
}

@Composable
fun PlayersListSelectable(){
    val selection = remember { mutableStateOf (listOf<ListItemModel>()) }
    val onSelectionChanged = remember(selection) { { checked:Boolean, player: ListItemModel ->
        val list = selection.value.toMutableList()
        if (checked)
            list.add(player)
        else list.remove(player)
        selection.value = list
    } }
    PlayerListComponentPreview(ItemState.Selectable(selected = false, onSelectionChanged = onSelectionChanged))
    Spacer(Modifier.size(40.dp))
    Label(text = "Player selected")
    Label(text = selection.value.map {it.primaryText}.toString())
}

@Composable
fun PlayersListClickable(onClick: ((ListItemModel) -> Unit)? = null){
    val selection = remember { mutableStateOf<ListItemModel?>(null) }
    // onClick is a remember key, so passing a different callback rebuilds the lambda instead of
    // keeping the old one.
    val onItemClick: (ListItemModel) -> Unit = remember(selection, onClick) { { model: ListItemModel ->
        selection.value = model
        onClick?.invoke(model)
     } }
    PlayerListComponentPreview(ItemState.Clickable(onClick = onItemClick))
    Spacer(Modifier.size(40.dp))
    Label(text = "Player clicked")
    // Shows " - " until the first click, while the state is still null.
    Label(text = selection.value?.primaryText ?: " - ")
}
