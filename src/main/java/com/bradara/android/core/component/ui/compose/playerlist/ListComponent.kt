/*
 * Renders a list of ListItemModel rows, optionally as a titled section. ContainerListComponent
 * adds the title, the horizontal inset and the bottom spacing around ListComponent. ListComponent
 * emits one ListItemComponent per item, separated by dividers, and hands the same itemsState to
 * every row. The two preview functions feed fixed club and player samples into
 * ContainerListComponent, and the caller supplies the state.
 */
package com.bradara.android.core.component.ui.compose.playerlist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.bradara.android.core.component.ui.compose.divider.DividerComponent
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * The title is padded by medium spacing on every side, the rows only horizontally, and a medium
 * spacer closes the section.
 */
@Composable
fun ContainerListComponent(
    modifier: Modifier = Modifier,
    title: String,
    items: List<ListItemModel>,
    itemsState: ItemState<ListItemModel>,
    color: Color = Color.Unspecified,
    showLastDivider: Boolean = true,
    showDetails: Boolean = true,
) {
    // The caller's modifier comes first, so its size and padding apply outside the background.
    Column(
        modifier = modifier.background(color = color),
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(UefaTheme.sizes.spacing.medium),
            color = UefaTheme.colors.text.primary,
            style = UefaTheme.typography.listTitle,
        )
        ListComponent(
            modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.medium),
            items = items,
            itemsState = itemsState,
            showLastDivider = showLastDivider,
            showDetails = showDetails,
        )
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.medium))
    }
}

/**
 * Rows render in list order, and an empty list emits no rows and no dividers. isSelected is one
 * value applied to every row, not a per-item flag.
 */
@Composable
fun ListComponent(
    modifier: Modifier = Modifier,
    items: List<ListItemModel>,
    itemsState: ItemState<ListItemModel>,
    showLastDivider: Boolean = true,
    showDetails: Boolean = true,
    isSelected: Boolean = false,
) {
    Column(modifier = modifier) {
        // The arguments are positional, so their order must match ListItemComponent's parameters.
        // The last one is the position as text, for example "0" for the first row.
        items.forEachIndexed { index, item ->
            ListItemComponent(
                Modifier,
                item,
                itemsState,
                showDetails,
                isSelected,
                index.toString(),
            )
            // The last item only gets a divider when showLastDivider is set
            if (index != items.lastIndex || showLastDivider) {
                // With four items, showLastDivider false draws three dividers and true draws four.
                DividerComponent()
            }
        }
    }
}

/**
 * Club rows set only id, avatar and primary text, and details are hidden. With the last divider
 * off, the four rows show three dividers.
 */
@Composable
fun ClubsListComponentPreview(state: ItemState<ListItemModel>) {
    ContainerListComponent(
        title = "Clubs",
        items = listOf(
            ListItemModel(
                id = "50051",
                avatarUrl = "https://images.example/imgml/TP/teams/logos/70x70/50051.png",
                primaryText = "Real Madrid",
            ),
            ListItemModel(
                id = "50143",
                avatarUrl = "https://images.example/imgml/TP/teams/logos/70x70/50143.png",
                primaryText = "Ajax",
            ),
            ListItemModel(
                id = "52919",
                avatarUrl = "https://images.example/imgml/TP/teams/logos/70x70/52919.png",
                primaryText = "Man. City",
            ),
            ListItemModel(
                id = "50080",
                avatarUrl = "https://images.example/imgml/TP/teams/logos/70x70/50080.png",
                primaryText = "Barcelona",
            ),
        ),
        itemsState = state,
        color = UefaTheme.colors.background.primary,
        showLastDivider = false,
        showDetails = false,
    )
}

/**
 * Player rows also fill country, club logo and shirt number, and showDetails keeps its default of
 * true, so those fields can be shown.
 */
@Composable
fun PlayerListComponentPreview(state: ItemState<ListItemModel>) {
    ContainerListComponent(
        title = "Real Madrid",
        items = listOf(
            ListItemModel(
                id = "250121533",
                avatarUrl = "https://images.example/imgml/TP/players/1/2021/324x324/250121533.jpg",
                primaryText = "Vin\u00edcius J\u00fanior",
                country = "Brazil",
                clubLogoUrl = "https://images.example/imgml/TP/teams/logos/70x70/50051.png",
                shirtNumber = "20",
            ),
            ListItemModel(
                id = "250080570",
                avatarUrl = "https://images.example/imgml/TP/players/1/2021/324x324/250080570.jpg",
                primaryText = "Marco Asensio",
                country = "Spain",
                clubLogoUrl = "https://images.example/imgml/TP/teams/logos/70x70/50051.png",
                shirtNumber = "11",
            ),
            ListItemModel(
                id = "250136453",
                avatarUrl = "https://images.example/imgml/TP/players/1/2021/324x324/250136453.jpg",
                primaryText = "Hugo Duro",
                country = "Spain",
                clubLogoUrl = "https://images.example/imgml/TP/teams/logos/70x70/50051.png",
                shirtNumber = "34",
            ),
            ListItemModel(
                id = "250096713",
                avatarUrl = "https://images.example/imgml/TP/players/1/2021/324x324/250096713.jpg",
                primaryText = "Mariano D\u00edaz",
                country = "Spain",
                clubLogoUrl = "https://images.example/imgml/TP/teams/logos/70x70/50051.png",
                shirtNumber = "24",
            ),
        ),
        itemsState = state,
        color = UefaTheme.colors.background.primary,
        showLastDivider = false,
    )
}
