/*
 * Renders a player or club as a list row in two variants: a compact one with an optional position
 * label, and a highlighted one with a larger avatar and a highlighted title style. Both variants
 * place the same pieces inside ListItemRowContainer, which uses the ItemState to decide whether
 * and how the row reacts to taps: an avatar with an optional club badge, a title with an optional
 * secondary line, and a trailing action. Selection lives in a remembered MutableState created by
 * the public composable and shared by the row click and the checkbox. Every toggle writes the new
 * value back to model.selected before calling onSelectionChanged. Remote images load through Coil,
 * and a placeholder is drawn over them while loading or after an error.
 */
package com.bradara.android.core.component.ui.compose.playerlist

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.compose.AsyncImagePainter
import com.bradara.android.core.component.ui.compose.base.RoundCheckbox
import com.bradara.android.core.component.ui.compose.divider.DividerComponent
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.android.core.component.ui.compose.player.PlayerAvatar
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

/**
 * Sizes below are in dp. This is the avatar slot of the compact row, and also the minimum size
 * given to the avatar image in both variants.
 */
private const val AVATAR_SIZE = 36
/**
 * Avatar slot size in the highlighted row.
 */
private const val HIGHLIGHTED_AVATAR_SIZE = 60
/**
 * Size of the club badge drawn at the bottom-end corner of the avatar.
 */
private const val LOGO_SIZE = 20
/**
 * Size of the logo on the secondary line, used by DetailsComponent in both variants, not only the
 * highlighted one.
 */
private const val LOGO_SIZE_ON_HIGHLIGHTED = 14
/**
 * Minimum width of the position label, so rows with short and long position texts keep their
 * avatars aligned.
 */
private const val SHIRT_SIZE_TEXT_WIDTH = 26

/**
 * Composable function to display player or club using a list item format.
 *
 * @param modifier The modifier to be applied to the layout.
 * @param model An instance of ListItemModel
 *
 * @param state An instance of ItemState that defines the behavior of the item when clicked or selected.
 */

@Composable
fun ListItemComponent(
    modifier: Modifier = Modifier,
    model: ListItemModel,
    state: ItemState<ListItemModel>,
    playerAvatar: Boolean = true, // true: PlayerAvatar, false: plain Logo
    showPosition: Boolean = false,
    position: String = "",
) {
    // remember is keyed on the model, so this state is read again from model.selected whenever a
    // different model is shown at this position. A null selected starts unchecked.
    val isSelectedState = remember(model) { mutableStateOf(model.selected ?: false) }

    // The lambda runs in RowScope, so children are laid out left to right with the theme's row
    // spacing, and weight(1f) below lets the details column take the remaining width.
    ListItemRowContainer(modifier, model, state, isSelectedState) {
        if (showPosition) {
            Text(
                text = position,
                modifier = Modifier.widthIn(min = SHIRT_SIZE_TEXT_WIDTH.dp),
                color = UefaTheme.colors.content.primary,
                style = UefaTheme.typography.positionLabel,
            )
        }

        AvatarComponent(
            modifier = Modifier.size(AVATAR_SIZE.dp),
            avatarUrl = model.avatarUrl,
            logoUrl = model.clubLogoUrl,
            playerAvatar = playerAvatar,
        )

        // fill = true makes the details column take all leftover width, which pushes
        // ActionsSection to the trailing edge.
        DetailsComponent(
            modifier = Modifier.weight(1f, true),
            title = model.primaryText,
            subtitle = model.subtitle,
            logoUrl = model.country,
        )

        ActionsSection(
            actionText = model.shirtNumber,
            model = model,
            state = state,
            isSelectedState = isSelectedState,
        )
    }
}

@Composable
fun ListItemHighlightedComponent(
    modifier: Modifier = Modifier,
    model: ListItemModel,
    state: ItemState<ListItemModel>,
    playerAvatar: Boolean = true, // true: PlayerAvatar, false: plain Logo
) {
    // This state is read from model.selected only on first composition at this position.
    val isSelectedState = remember { mutableStateOf(model.selected ?: false) }
    // The 6dp padding is applied before the clickable and the fixed 60dp height, so the row is
    // 72dp tall in total and the tap area covers only the inner 60dp.
    ListItemRowContainer(
        modifier = modifier.padding(vertical = 6.dp),
        model = model,
        state = state,
        isSelectedState = isSelectedState,
    ) {
        AvatarComponent(
            modifier = Modifier.size(HIGHLIGHTED_AVATAR_SIZE.dp),
            avatarUrl = model.avatarUrl,
            logoUrl = model.clubLogoUrl,
            playerAvatar = playerAvatar,
        )

        DetailsComponent(
            modifier = Modifier.weight(1f, true),
            title = model.primaryText,
            subtitle = model.subtitle,
            logoUrl = model.country,
            highlighted = true,
        )

        ActionsSection(
            actionText = model.shirtNumber,
            model = model,
            state = state,
            isSelectedState = isSelectedState,
        )
    }
}

@Composable
private fun ListItemRowContainer(
    modifier: Modifier = Modifier,
    model: ListItemModel,
    state: ItemState<ListItemModel>,
    isSelectedState: MutableState<Boolean>,
    content: @Composable RowScope.() -> Unit,
) {
    // With NoAction the row gets no clickable modifier, so it shows no ripple and receives no
    // taps.
    val rowModifier =
        if (state is ItemState.NoAction) {
            modifier
        } else {
            // Clickable forwards the model unchanged. Selectable flips the shared state, for
            // example false to true, stores true in model.selected, then calls
            // onSelectionChanged(true, model). The state is updated before the callback, so the
            // callback sees the model already changed.
            modifier.clickable(
                onClick = {
                    if (state is ItemState.Clickable) {
                        state.onClick(model)
                    } else if (state is ItemState.Selectable) {
                        val newSelectedState = !isSelectedState.value
                        isSelectedState.value = newSelectedState
                        model.selected = newSelectedState
                        state.onSelectionChanged(newSelectedState, model)
                    }
                },
                enabled = true,
            )
        }
    // The outer Box fixes the row at 60dp and centers the Row vertically inside it, whatever the
    // content height.
    Box(
        modifier =
            rowModifier
                .height(60.dp),
        contentAlignment = Alignment.Center,
    ) {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(vertical = UefaTheme.sizes.spacing.row),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(UefaTheme.sizes.spacing.row),
            content = content,
        )
    }
}

/**
 * Draws a remote image and overlays the club placeholder icon while the request is loading or
 * after it fails. The given modifier sizes only the image, not the wrapping Box.
 */
@Composable
fun Logo(
    imageUrl: String,
    modifier: Modifier = Modifier,
) {
    // The painter is remembered per URL, so recomposition does not restart the request.
    val painter = rememberAsyncImagePainter(imageUrl)
    Box {
        Image(
            painter = painter,
            contentDescription = null,
            modifier = modifier,
        )
        // Reading painter.state here recomposes the Box when loading finishes. On success nothing
        // is drawn over the image.
        when (painter.state) {
            is AsyncImagePainter.State.Loading -> {
                Icon(
                    painter = drawablePainter((R.drawable.placeholder_club)),
                    contentDescription = null,
                )
            }

            is AsyncImagePainter.State.Error -> {
                Icon(
                    painter = drawablePainter((R.drawable.placeholder_club)),
                    contentDescription = null,
                )
            }
            else -> Unit
        }
    }
}

/**
 * Draws the main image as a PlayerAvatar or as a Logo, depending on playerAvatar. When logoUrl is
 * non-null it overlays a small logo at the bottom-end corner of the slot sized by the caller's
 * modifier.
 */
@Composable
private fun AvatarComponent(
    modifier: Modifier = Modifier,
    avatarUrl: String,
    logoUrl: String? = null,
    playerAvatar: Boolean = true,
) {
    Box(modifier = modifier) {
        if (playerAvatar) {
            PlayerAvatar(
                modifier = Modifier.defaultMinSize(AVATAR_SIZE.dp, AVATAR_SIZE.dp),
                imageUrl = avatarUrl,
            )
        } else {
            // The Logo branch still loads avatarUrl, so for clubs the avatar URL carries the club
            // crest.
            Logo(
                modifier = Modifier.defaultMinSize(AVATAR_SIZE.dp, AVATAR_SIZE.dp),
                imageUrl = avatarUrl,
            )
        }
        if (logoUrl != null) {
            Box(
                modifier = Modifier.align(alignment = Alignment.BottomEnd),
            ) {
                // requiredSize keeps the badge at 20dp even if the parent's constraints are
                // smaller.
                Logo(
                    modifier = Modifier.requiredSize(LOGO_SIZE.dp),
                    imageUrl = logoUrl,
                )
            }
        }
    }
}

/**
 * Shows the title, then a secondary line only when logoUrl is non-null. With a subtitle, that line
 * is a small logo followed by text. Without one, it is plain text. When logoUrl is null, the
 * subtitle is ignored.
 */
@Composable
private fun DetailsComponent(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    logoUrl: String? = null,
    highlighted: Boolean = false,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only the title style changes between the two variants. The secondary line looks the same
        // in both.
        val textStyle =
            if (highlighted) {
                UefaTheme.typography.titleHighlighted
            } else {
                UefaTheme.typography.title
            }
        Text(
            text = title,
            color = UefaTheme.colors.content.primary,
            style = textStyle,
        )

        // subtitle holds the small logo's URL, logoUrl the text shown beside it
        if (logoUrl != null) {
            if (subtitle != null) {
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Logo(
                        modifier = Modifier.requiredSize(LOGO_SIZE_ON_HIGHLIGHTED.dp),
                        imageUrl = subtitle,
                    )
                    Spacer(modifier = Modifier.width(4.dp)) // 4dp spacer
                    // weight lets long secondary text wrap or shrink within the column instead of
                    // pushing the logo out.
                    Text(
                        text = logoUrl,
                        modifier = Modifier.weight(1f, true),
                        color = UefaTheme.colors.content.secondary,
                        style = UefaTheme.typography.subtitle,
                    )
                }
            } else {
                // Moved up 2dp, which keeps the plain secondary line closer to the title.
                Text(
                    text = logoUrl,
                    modifier = Modifier.offset(y = (-2).dp),
                    color = UefaTheme.colors.content.secondary,
                    style = UefaTheme.typography.subtitlePlain,
                )
            }
        }
    }
}

/**
 * For Clickable it shows actionText (the shirt number) when non-null. For Selectable it shows a
 * round checkbox bound to the shared selection state. Any other state leaves the box empty.
 */
@Composable
private fun ActionsSection(
    modifier: Modifier = Modifier,
    actionText: String?,
    model: ListItemModel,
    state: ItemState<ListItemModel>,
    isSelectedState: MutableState<Boolean>,
) {
    Box(
        modifier = modifier,
    ) {
        if (state is ItemState.Clickable) {
            if (actionText != null) {
                Text(
                    text = actionText,
                    color = UefaTheme.colors.content.primary,
                    style = UefaTheme.typography.actionLabel,
                )
            }
        } else if (state is ItemState.Selectable) {
            // The checked value passed to onCheckedChange is ignored, and the current state is
            // flipped instead. This is the same sequence as the row click: update the state, write
            // model.selected, then notify.
            RoundCheckbox(
                checked = isSelectedState.value,
                onCheckedChange = {
                    isSelectedState.value = !(isSelectedState.value)
                    model.selected = isSelectedState.value
                    state.onSelectionChanged(isSelectedState.value, model)
                },
                colors =
                    CheckboxDefaults.colors(
                        checkedColor = UefaTheme.colors.accent.checked,
                        uncheckedColor = UefaTheme.colors.content.uncheckedControl,
                        checkmarkColor = UefaTheme.colors.accent.checkmark,
                    ),
            )
        }
    }
}

@Preview
@Composable
private fun ClubRowComponentPreview() {
    // This club item has no country or subtitle, so only the title line is drawn. playerAvatar =
    // false makes the avatar render through Logo.
    val item =
        ListItemModel(
            id = "250121533",
            avatarUrl = "https://img.cdn.example/imgml/TP/teams/logos/70x70/50051.png",
            primaryText = "Real Madrid",
        )
    Box(
        modifier =
            Modifier
                .background(UefaTheme.colors.background.primary, RectangleShape),
    ) {
        ListItemHighlightedComponent(
            modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.horizontal),
            model = item,
            state =
                ItemState.Selectable(true) { _, _ ->
                },
            playerAvatar = false,
        )
    }
}

@Preview
@Composable
private fun PlayerRowComponentPreview() {
    // Country and subtitle are both set, so the secondary line shows the subtitle logo next to the
    // country text. clubLogoUrl is null, so no badge is drawn.
    val item =
        ListItemModel(
            id = "250121533",
            avatarUrl = "https://img.cdn.example/imgml/TP/players/1/2021/324x324/250121533.jpg",
            primaryText = "Vinícius Júnior",
            country = "Brazil",
            subtitle = "https://img.cdn.example/imgml/TP/teams/logos/70x70/50051.png",
            shirtNumber = "20",
        )
    Box(
        modifier =
            Modifier
                .background(UefaTheme.colors.background.primary, RectangleShape),
    ) {
        ListItemComponent(
            modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.horizontal),
            model = item,
            state = ItemState.Clickable(),
        )
    }
}

@Preview
@Composable
private fun PlayerHihglightedRowComponentPreview() {
    Column(
        modifier =
            Modifier
                .background(UefaTheme.colors.background.primary, RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // clubLogoUrl is set, so a badge appears on the avatar. With no subtitle, the country is
        // shown as plain text.
        val item =
            ListItemModel(
                id = "250080570",
                avatarUrl = "https://img.cdn.example/imgml/TP/players/2019/2022/324x324/250069830.jpg",
                clubLogoUrl = "https://img.cdn.example/imgml/TP/teams/logos/70x70/50051.png",
                primaryText = "Justin Bijlow",
                country = "Portugal",
                shirtNumber = "1",
            )
        ListItemHighlightedComponent(
            modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.horizontal),
            model = item,
            state = ItemState.Clickable(),
        )
        DividerComponent(
            modifier = Modifier.padding(horizontal = 16.dp),
        )
        // Unlike the first item, this one has a subtitle and no clubLogoUrl, so it shows the
        // logo-and-country row without a badge.
        val item1 =
            ListItemModel(
                id = "250136453",
                avatarUrl = "https://img.cdn.example/imgml/TP/players/1/2021/324x324/250136453.jpg",
                primaryText = "Hugo Duro",
                country = "Spain",
                subtitle = "https://img.cdn.example/imgml/TP/teams/logos/70x70/50051.png",
                shirtNumber = "34",
            )
        ListItemHighlightedComponent(
            modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.horizontal),
            model = item1,
            state = ItemState.Clickable(),
        )
    }
}
