/*
 * Builds a modal bottom-sheet switcher: a layout that shows one of several sheet bodies picked by
 * a shared index, a single-sheet wrapper that feeds into it, and a sheet body that lists
 * selectable items plus a collapsible group of extra items. In the body, main items are
 * deduplicated by id, and extra items whose id already appears among them are dropped. Rows are
 * drawn by SwitcherItemComponent, with separators, and a click is only reported through the
 * callback. Nothing here stores the selection, so the caller must pass a new selectedId or
 * selection to move the highlight.
 */
package com.bradara.android.core.component.ui.compose.switcher

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffoldDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.bradara.android.core.component.ui.compose.collapsible.CollapsibleContentWithTitle
import com.bradara.android.core.component.ui.compose.divider.DividerComponent
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.android.core.component.ui.compose.misc.border
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Displays a [MultipleSwitcherModalBottomSheetScaffoldComponent] that can manage multiple Switcher components, making sure they are displayed only one at a time
 * @param state modal sheet state
 * @param backgroundColor scrim color
 * @param contentColor sheet background color
 * @param elevation sheet elevation
 * @param currentSheet index of the switcher component to display, from [sheetContent]
 * @param sheetContent list of components to choose to be displayed
 * @param content body
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MultipleSwitcherModalBottomSheetScaffoldComponent(
    state: ModalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { true }
    ),
    backgroundColor: Color = UefaTheme.colors.background.base.copy(alpha = 0.8f),
    contentColor: Color = Color.Unspecified,
    elevation: Dp = ModalBottomSheetDefaults.Elevation,
    currentSheet: MutableState<Int>,
    sheetContent: List<@Composable ColumnScope.() -> Unit>,
    content: @Composable () -> Unit
) {
    // Scope tied to this composition; needed because hide() is a suspend function and cannot be
    // called directly from the tap callback.
    val scope: CoroutineScope = rememberCoroutineScope()
    // Attached to the whole layout as its modifier, so taps that reach this detector launch a hide
    // of the sheet. The Unit key keeps the same detector across recompositions.
    val pointerInput: Modifier = Modifier.pointerInput(Unit) {
        detectTapGestures(
            onTap = {
                scope.launch {
                    state.hide()
                }
            }
        )
    }
    // Clamps only the upper end. For example, index 5 with three sheets picks index 2. A negative
    // index, or an empty list (index -1), fails on list access, so callers need at least one sheet
    // and a non-negative index. Reading currentSheet.value here makes this composable recompose
    // when the caller changes the index.
    val switcherComponentToDisplay: @Composable ColumnScope.() -> Unit =
        sheetContent[minOf(currentSheet.value, sheetContent.size - 1)]
    // contentColor goes to the sheet background and backgroundColor to the scrim, matching the
    // parameter docs above.
    ModalBottomSheetLayout(
        sheetContent = switcherComponentToDisplay,
        modifier = pointerInput,
        sheetState = state,
        sheetElevation = elevation,
        sheetBackgroundColor = contentColor,
        scrimColor = backgroundColor,
        content = content
    )
}

/**
 * Displays a [SingleSwitcherBottomSheetScaffoldComponent] that can manage a single Switcher-type component, which is passed by [sheetContent] parameter
 * @param state modal sheet state
 * @param backgroundColor scrim color
 * @param elevation sheet elevation
 * @param color sheet background color
 * @param sheetContent switcher component to display
 * @param content body
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SingleSwitcherBottomSheetScaffoldComponent(
    state: ModalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { true }
    ),
    backgroundColor: Color = UefaTheme.colors.background.base.copy(alpha = 0.8f),
    elevation: Dp = BottomSheetScaffoldDefaults.SheetElevation,
    color: Color = Color.Unspecified,
    sheetContent: @Composable ColumnScope.() -> Unit = {},
    content: @Composable () -> Unit
) {
    // Stays 0, the only valid index of the one-element list built next.
    val mutableSheetContent: MutableState<Int> = remember { mutableStateOf(0) }
    // Rebuilt on each recomposition, so it always wraps the latest sheetContent lambda.
    val mutableListOfSheetContent: List<@Composable ColumnScope.() -> Unit> = listOf(sheetContent)
    MultipleSwitcherModalBottomSheetScaffoldComponent(
        state = state,
        backgroundColor = backgroundColor,
        contentColor = color,
        elevation = elevation,
        currentSheet = mutableSheetContent,
        sheetContent = mutableListOfSheetContent,
        content = content
    )
}

/**
 * Sheet body layout
 *
 * @param modifier Compose modifier
 * @param title top title
 * @param subtitle subtitle of the list header
 * @param description list header title
 * @param label list header label and title of the additional switchers group
 * @param items list of selectable items
 * @param selectedId ID of the selected item
 * @param subItems additional switchers list
 * @param enabled Flag indicating if the top title is shown
 * @param expanded Flag passed to the items to show the active subtitle of the selected one
 * @param visible Flag indicating if a divider is shown above the additional switchers group
 * @param selection Selected item object
 * @param onItemSelected item selected callback
 * @param onHeaderClick list header label clicked callback
 */
@Composable
fun SwitcherBottomSheetContentComponent(
    modifier: Modifier = Modifier,
    title: String = "",
    subtitle: String = "",
    description: String = "",
    label: String = "",
    items: List<SwitcherItem> = emptyList(),
    selectedId: String = "",
    subItems: List<SwitcherItem> = emptyList(),
    enabled: Boolean = true,
    expanded: Boolean = true,
    visible: Boolean = false,
    selection: SwitcherItem? = null,
    onItemSelected: (SwitcherItem) -> Unit,
    onHeaderClick: () -> Unit = {}
) {
    Box(
        modifier = modifier.border()
    ) {
        // Fills the width, clips to rounded top corners of the theme's medium radius, and sits at
        // the bottom of the surrounding Box.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(
                    RoundedCornerShape(
                        topStart = UefaTheme.dimensions.radius.medium,
                        topEnd = UefaTheme.dimensions.radius.medium
                    )
                )
                .clipToBounds()
                .align(Alignment.BottomCenter)
                .background(color = UefaTheme.colors.background.surface),
            verticalArrangement = Arrangement.Top
        ) {
            // Both conditions are needed; a whitespace-only title counts as blank and is not
            // drawn.
            if (title.isNotBlank() && enabled) {
                Text(
                    text = title,
                    modifier = Modifier
                        .height(54.dp)
                        .padding(
                            start = UefaTheme.dimensions.spacing.medium,
                            top = UefaTheme.dimensions.spacing.medium
                        ),
                    color = UefaTheme.colors.content.primary,
                    style = UefaTheme.typography.title
                )
            }
            // Keeps the first item for each id, e.g. ids [a, b, a] become [a, b]. Recomputed only
            // when the items list changes.
            val distinctItems: List<SwitcherItem> =
                remember(items) { items.distinctBy { additionalItem: SwitcherItem -> additionalItem.id } }
            // sub items that are not already part of the main items
            val filteredSubItems: List<SwitcherItem> = remember(subItems, items) {
                // Drops extra items whose id is in the main list, then deduplicates the rest by
                // id. Example: main ids [a, b] and extra ids [b, c, c] give [c]. Keying on items
                // is enough for distinctItems because that list comes only from items.
                subItems.filter { additionalItem: SwitcherItem ->
                    !distinctItems.map { item: SwitcherItem -> item.id }.contains(additionalItem.id)
                }.distinctBy { additionalItem ->
                    additionalItem.id
                }
            }
            // Row order is an optional header, then each main item followed by a separator, then
            // the whole secondary group as one lazy item.
            LazyColumn {
                // The header needs a non-blank description. A blank subtitle or label becomes
                // null, so the header leaves that text out and shows no clickable label.
                if (description.isNotBlank()) {
                    item {
                        SwitcherSubListTitle(
                            title = description,
                            subtitle = subtitle.ifBlank { null },
                            label = label.ifBlank { null },
                            onClick = onHeaderClick
                        )
                    }
                }
                // Main rows are marked selected by id match with selectedId. expanded controls
                // whether the selected row shows its active subtitle. Every row, the last
                // included, gets a separator.
                items(distinctItems) { item: SwitcherItem ->
                    SwitcherItemComponent(
                        item = item,
                        selected = selectedId == item.id,
                        enabled = expanded,
                        onClick = onItemSelected
                    )
                    SwitcherListSeparator()
                }
                // The group is added only if at least one extra item survives the filtering above.
                if (filteredSubItems.isNotEmpty()) {
                    item {
                        SecondaryGroupList(
                            visible = visible,
                            selection = selection,
                            subItems = filteredSubItems,
                            label = label,
                            enabled = expanded,
                            onItemClick = onItemSelected
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows the extra items under a collapsible title, optionally with a divider above. The list
 * starts expanded only if the current selection is one of these items.
 */
@Composable
fun SecondaryGroupList(
    visible: Boolean,
    selection: SwitcherItem?,
    subItems: List<SwitcherItem>,
    label: String,
    enabled: Boolean,
    onItemClick: (SwitcherItem) -> Unit
) {
    // Used as the maximum height of the inner list, so it is bounded to one screen height.
    val screenHeight: Float = LocalConfiguration.current.screenHeightDp.toFloat() // screen height measured in dp
    Column(modifier = Modifier, verticalArrangement = Arrangement.Top) {
        // The divider is drawn only when visible is true; the rest of the group does not depend on
        // it.
        if (visible) {
            DividerComponent(
                modifier = Modifier.padding(top = UefaTheme.dimensions.spacing.medium),
                color = UefaTheme.colors.content.divider
            )
        }
        // Starts true only when selection is non-null and contained in subItems by equality. For
        // example, selection c among [c, d] starts expanded, and null starts collapsed. Because it
        // is keyed on selection, a new selection recreates the state and discards any manual
        // expand or collapse. A change to subItems alone does not.
        val mutableExpanded: MutableState<Boolean> =
            remember(selection) { mutableStateOf(selection?.let { subItems.contains(element = selection) } ?: false) }
        // The change callback is empty; the open state lives only in mutableExpanded, which this
        // component passes in and owns.
        CollapsibleContentWithTitle(
            title = label,
            color = UefaTheme.colors.background.surface,
            expandedState = mutableExpanded,
            openStateChanged = {}
        ) {
            // bounded height so the list can be nested inside a lazy list
            LazyColumn(modifier = Modifier.heightIn(max = screenHeight.dp)) {
                // Selected by equality of the whole item with selection, not by id as in the main
                // list.
                items(subItems) { subItem: SwitcherItem ->
                    SwitcherItemComponent(
                        item = subItem,
                        selected = selection == subItem,
                        enabled = enabled,
                        onClick = onItemClick
                    )
                }
            }
        }
    }
}

/**
 * Switcher item
 *
 * @param modifier Compose modifier
 * @param item switcher item
 * @param selected flag indicating if this item is selected
 * @param enabled Flag indicating if the active subtitle is shown when the item is selected
 * @param onClick item clicked callback
 */
@Composable
internal fun SwitcherItemComponent(
    modifier: Modifier = Modifier,
    item: SwitcherItem,
    selected: Boolean,
    enabled: Boolean = true,
    onClick: (SwitcherItem) -> Unit
) {
    // Used both to load the icon resource and to build the image request.
    val context = LocalContext.current
    // The whole row is clickable and passes its own item to onClick. Its minimum height is 60dp,
    // so longer text can make it taller.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(color = UefaTheme.colors.background.surface)
            .defaultMinSize(minHeight = 60.dp)
            .clickable(
                onClick = {
                    onClick(item)
                }
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The 3dp accent bar appears only on selected rows. It sits before the padded content, so
        // that content shifts 3dp to the right when selected.
        if (selected) {
            Spacer(
                modifier = Modifier
                    .height(60.dp)
                    .width(width = 3.dp)
                    .background(color = UefaTheme.colors.brand.accent)
            )
        }
        Row(
            Modifier.padding(
                start = UefaTheme.dimensions.spacing.medium,
                top = UefaTheme.dimensions.spacing.extraSmall,
                end = UefaTheme.dimensions.spacing.medium,
                bottom = UefaTheme.dimensions.spacing.extraSmall
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Null when the item has no icon or the resource cannot be loaded. When present, it is
            // tinted with the theme icon color before being handed to the image loader.
            val drawable: Drawable? = item.icon?.let {
                context.getDrawable(it)?.apply { setTint(UefaTheme.colors.content.icon.toArgb()) }
            }
            // Coil loads imageUrl with a 300 ms crossfade. The tinted icon serves as placeholder,
            // error and fallback image, so it shows while loading, on failure, and when there is
            // no URL. Without an icon, those cases leave the 40dp slot empty.
            Image(
                painter = rememberAsyncImagePainter(
                    ImageRequest.Builder(context).data(item.imageUrl).placeholder(drawable)
                        .error(drawable).fallback(drawable).crossfade(300).build()
                ),
                contentDescription = null,
                modifier = Modifier.size(40.dp)
            )
            Spacer(modifier = Modifier.width(width = UefaTheme.dimensions.spacing.small))
            // Weight 1 makes the text column take all width left over, which pushes the check mark
            // to the end of the row.
            Column(
                modifier = Modifier
                    .defaultMinSize(minHeight = 40.dp)
                    .weight(weight = 1f, fill = true),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // The label wraps to at most two lines and then ends with an ellipsis.
                Text(
                    text = item.label,
                    color = UefaTheme.colors.content.primary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = UefaTheme.typography.body
                )
                // The active subtitle needs both flags; a selected row with enabled false shows
                // only its label and optional subtitle.
                if (selected && enabled) {
                    Text(
                        text = stringResource(id = R.string.switcher_list_item_active_subtitle),
                        color = UefaTheme.colors.content.secondary,
                        style = UefaTheme.typography.caption
                    )
                }
                // Shown under the label (and under the active subtitle when present) only when the
                // item has one.
                item.subtitle?.let { additionalInfo ->
                    Text(
                        text = additionalInfo,
                        color = UefaTheme.colors.content.secondary,
                        style = UefaTheme.typography.caption
                    )
                }
            }
            // The accent-tinted check mark is shown only for the selected row, after the text
            // column.
            if (selected) {
                Image(
                    painter = drawablePainter(R.drawable.round_check_24),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = UefaTheme.dimensions.spacing.medium)
                        .size(24.dp),
                    colorFilter = ColorFilter.tint(color = UefaTheme.colors.brand.accent)
                )
            }
        }
    }
}

/**
 * Switcher bottom sheet scaffold separator
 */
@Composable
internal fun SwitcherListSeparator() {
    // Draws a 1dp full-width line in the separator color, inset on both sides by medium spacing.
    Box(
        modifier = Modifier.padding(
            start = UefaTheme.dimensions.spacing.medium,
            end = UefaTheme.dimensions.spacing.medium
        )
    ) {
        Spacer(
            modifier = Modifier
                .background(color = UefaTheme.colors.content.separator, shape = RectangleShape)
                .height(1.dp)
                .fillMaxWidth()
        )
    }
}

/**
 * Switcher bottom sheet scaffold subtitle
 *
 * @param title main title
 * @param subtitle subtitle
 * @param label optional second label
 * @param onClick lambda to be called when second label is clicked (if not null)
 */
@Composable
fun SwitcherSubListTitle(
    title: String,
    subtitle: String? = null,
    label: String? = null,
    onClick: () -> Unit = {}
) {
    // Header with a title row and an optional subtitle below it, all inset horizontally by medium
    // spacing.
    Column(
        modifier = Modifier.padding(horizontal = UefaTheme.dimensions.spacing.medium),
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = Modifier.padding(vertical = UefaTheme.dimensions.spacing.medium),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 lets the title take the remaining width, leaving the label at the end with
            // only the width it needs.
            Text(
                modifier = Modifier.weight(weight = 1f, fill = true),
                text = title,
                color = UefaTheme.colors.content.primary,
                style = UefaTheme.typography.title
            )
            // With a null label there is no clickable text, so onClick can never be called.
            label?.let {
                Text(
                    modifier = Modifier.wrapContentWidth()
                        .clickable {
                            onClick()
                        },
                    text = it,
                    color = UefaTheme.colors.brand.accent,
                    style = UefaTheme.typography.link
                )
            }
        }
        // Placed below the title row with its own bottom padding; a null subtitle leaves only the
        // row.
        subtitle?.let {
            Text(
                modifier = Modifier.padding(bottom = UefaTheme.dimensions.spacing.medium),
                text = it,
                color = UefaTheme.colors.content.secondary,
                style = UefaTheme.typography.footnote
            )
        }
    }
}
