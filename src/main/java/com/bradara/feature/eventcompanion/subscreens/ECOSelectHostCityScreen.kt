/*
 * Renders a host-city picker: a collapsing toolbar scaffold whose body shows an optional subtitle
 * above a three-column grid of city tiles. The screen holds no selection state of its own. The
 * caller passes the selected city in and receives taps through onCitySelected, so a tile looks
 * selected only after the caller recomposes with the new city. A tile counts as selected when its
 * id equals the selected city's id. Each tile loads the city image asynchronously and uses a
 * tinted local host-city drawable as the placeholder, error and fallback image.
 */
package com.bradara.feature.eventcompanion.subscreens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.bradara.android.core.component.ui.rememberViewInteropNestedScrollConnection
import com.bradara.android.core.component.ui.compose.appbar.CollapsibleAppBar
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCity
import com.bradara.android.core.component.ui.compose.imageRequestBuilder
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

/**
 * A screen to select a host city for event companion
 *
 * @param expandedTitle The title shown while the toolbar is expanded
 * @param collapsedTitle The title shown while the toolbar is collapsed
 * @param subtitle Optional text shown above the city grid
 * @param cities The cities to choose from
 * @param selectedCity The currently selected city, if any
 * @param onCitySelected The callback when a city is selected
 */
@Composable
@Suppress("MaxLineLength")
internal fun ECOSelectHostCityScreen(
    expandedTitle: String,
    collapsedTitle: String,
    subtitle: String? = null,
    cities: List<EventCompanionCity>,
    selectedCity: EventCompanionCity?,
    onCitySelected: (EventCompanionCity) -> Unit,
) {
    // One remembered scaffold state is passed to both the scaffold and the app bar, so both work
    // from the same collapse state across recompositions.
    val state = rememberCollapsingToolbarScaffoldState()
    CollapsingToolbarScaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(color = UefaTheme.colors.background.primary),
        state = state,
        toolbar = {
            CollapsibleAppBar(
                state = state,
                expandedTitle = expandedTitle,
                collapsedTitle = collapsedTitle,
                backgroundColor = UefaTheme.colors.background.primary,
            )
        },
        body = {
            Content(subtitle, cities, selectedCity, onCitySelected)
        },
    )
}

@Composable
internal fun GridCities(
    cities: List<EventCompanionCity>,
    selectedCity: EventCompanionCity?,
    onCitySelected: (EventCompanionCity) -> Unit,
) {
    // The grid fills the body and is given a nested-scroll connection from
    // rememberViewInteropNestedScrollConnection, so its scroll deltas go through the nested-scroll
    // chain rather than being handled only by the grid.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .nestedScroll(connection = rememberViewInteropNestedScrollConnection()),
    ) {
        // Each city becomes one unkeyed item, in list order, filling rows of three; for example,
        // seven cities give rows of 3, 3 and 1. An empty list leaves the grid empty.
        cities.forEach {
            item {
                // The tile height of 140dp is applied before the padding, so the spacing is taken
                // out of those 140dp. The clickable area that CityGridItem adds lies inside the
                // padding.
                CityGridItem(
                    Modifier
                        .height(140.dp)
                        .padding(UefaTheme.sizes.spacing.itemSpacing),
                    it,
                    selectedCity,
                    onCitySelected,
                )
            }
        }
    }

}

@Composable
internal fun CityGridItem(
    modifier: Modifier = Modifier,
    city: EventCompanionCity,
    selectedCity: EventCompanionCity?,
    onCitySelected: (EventCompanionCity) -> Unit,
) {
    // The icon is looked up and tinted on every recomposition of the tile. If getDrawable returns
    // null, the tint is skipped and the image request gets a null placeholder.
    val context = LocalContext.current
    val drawable = context.getDrawable(R.drawable.ic_host_city)
    drawable?.setTint(UefaTheme.colors.content.icon.toArgb())

    Box(modifier = modifier
        .clickable {
            onCitySelected(city)
        }
        .then(
            if (city.id == selectedCity?.id) Modifier
                .clip(RoundedCornerShape(UefaTheme.sizes.cornerRadius.card))
                .border(
                    1.dp,
                    UefaTheme.colors.accent.chipSelected,
                    RoundedCornerShape(UefaTheme.sizes.cornerRadius.card),
                )
                .background(
                    color = UefaTheme.colors.background.selected,
                )
            else Modifier,
        ),
    ) {
        if (city.id == selectedCity?.id) {
            // The check-mark badge is placed in the tile's top-end corner and sits above the
            // Column because it is emitted first in the Box.
            CitySelectionCheckMarkIndicatorComponent(modifier = Modifier.align(Alignment.TopEnd))
        }
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(20.dp))
            // A new request is built on each composition. It asks for a 300-pixel decode while the
            // image is drawn at 64dp, and it uses the same tinted drawable for placeholder, error
            // and fallback.
            val request = context.imageRequestBuilder()
                .data(city.imageUrl)
                .placeholder(drawable)
                .crossfade(true)
                .error(drawable)
                .fallback(drawable)
                .size(300)
                .build()
            AsyncImage(model = request,
                contentDescription = null,
                modifier = Modifier
                    .size(64.dp),
                contentScale = ContentScale.Fit)

            Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.itemSpacing))

            // City names longer than two lines are cut off at the edge without an ellipsis.
            Text(
                modifier = Modifier.padding(horizontal = 6.dp),
                text = city.displayName,
                color = UefaTheme.colors.content.primary,
                textAlign = TextAlign.Center,
                style = UefaTheme.typography.label.copy(fontWeight = FontWeight.Bold),
                overflow = TextOverflow.Clip,
                maxLines = 2,
            )

        }
    }
}

/**
 * Draws a small filled badge holding a check-mark icon. The default shape lists corners as
 * top-start, top-end, bottom-end and bottom-start. With 0, card, 0, card, only the top-end and
 * bottom-start corners are rounded, so the top-end corner follows the tile's rounded corner.
 */
@Composable
internal fun CitySelectionCheckMarkIndicatorComponent(
    modifier: Modifier = Modifier,
    width: Dp = 16.dp,
    height: Dp = 16.dp,
    shape: Shape = RoundedCornerShape(
        0.dp,
        UefaTheme.sizes.cornerRadius.card,
        0.dp,
        UefaTheme.sizes.cornerRadius.card,
    ),
) {

    Box(
        modifier = modifier
            .size(width, height)
            .clip(
                shape,
            )
            .background(
                UefaTheme.colors.accent.chipSelected,
            ),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = drawablePainter(com.bradara.uel.R.drawable.ic_check_mark),
            contentDescription = null,
            modifier = Modifier
                .size(16.dp * 0.8f)
                .align(Alignment.Center),
            colorFilter = ColorFilter.tint(UefaTheme.colors.accent.onChipSelected),
        )
    }
}


/**
 * Lays out the body as a padded column. The title parameter receives the screen's subtitle, and
 * the text is omitted entirely when it is null.
 */
@Composable
private fun Content(
    title: String?,
    cities: List<EventCompanionCity>,
    selectedCity: EventCompanionCity?,
    onCitySelected: (EventCompanionCity) -> Unit,
) {
    Column(
        modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.screenPadding),
        horizontalAlignment = Alignment.Start,
    ) {
        if (title != null) {
            Text(
                text = title,
                color = UefaTheme.colors.content.secondary,
                style = UefaTheme.typography.subtitle,
                modifier = Modifier
                    .padding(horizontal = UefaTheme.sizes.spacing.itemSpacing),
            )
        }

        // The grid is placed below the optional subtitle and takes the rest of the column's height
        // through its fillMaxHeight modifier.
        GridCities(cities, selectedCity, onCitySelected)

    }
}
