/*
 * Draws a promotional card for an event's host cities, picking a layout from the number of cities
 * given. The entry composable renders nothing for an empty list, a single-city card when there is
 * one city, and a multi-city card otherwise. Both layouts draw the logo drawable behind their text
 * and show the competition label only when the model asks for it. The multi-city card adds a
 * horizontally scrolling row of city tiles and an optional alert at the bottom. Every tap goes to
 * the caller's onClick with the chosen city, and the only local state is the row's remembered
 * scroll position.
 */
package com.bradara.android.core.component.ui.compose.eventcompanion

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.bradara.android.core.component.ui.compose.competition.CompetitionLabel
import com.bradara.android.core.component.ui.compose.spectatorcard.AlertMessage
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

/**
 * Wraps the competition label from the model in small start and top padding. The inner call passes
 * two arguments, so it resolves to the imported two-parameter CompetitionLabel rather than calling
 * this one-parameter overload again.
 */
@Composable
fun CompetitionLabel(model: CompetitionLabelUiModel) {
    Box(
        modifier = Modifier.padding(
            start = UefaTheme.sizes.spacing.small,
            top = UefaTheme.sizes.spacing.small
        )
    ) {
        CompetitionLabel(model.competitionLogo, model.competitionName)
    }
}

@Composable
fun EventCompanionCitiesCardComponent(
    modifier: Modifier = Modifier,
    @DrawableRes logoResId: Int,
    cities: List<EventCompanionCity>,
    competitionLabelUiModel: CompetitionLabelUiModel,
    translations: EventCompanionCitiesCardTranslations,
    onClick: (EventCompanionCity) -> Unit
) {
    // The list size alone picks the layout, and each layout gets its own translation group:
    // translations.city for one city, translations.cities for several.
    when (cities.size) {
        // An empty list emits nothing, so the card takes no space at all.
        0 -> Unit
        // single() cannot throw here because this branch only runs when the size is exactly 1.
        1 -> EventCompanionSingleCityCardComponent(
            modifier = modifier,
            logoResId = logoResId, city = cities.single(),
            model = competitionLabelUiModel, texts = translations.city, onClick = onClick
        )

        else -> EventCompanionMultiCitiesCardComponent(
            modifier = modifier,
            logoResId = logoResId, cityList = cities,
            model = competitionLabelUiModel, texts = translations.cities, onClick = onClick
        )
    }
}

@Composable
fun EventCompanionMultiCitiesCardComponent(
    modifier: Modifier = Modifier,
    @DrawableRes logoResId: Int,
    cityList: List<EventCompanionCity>,
    model: CompetitionLabelUiModel,
    texts: EventCompanionCitiesCardTranslations.Cities,
    onClick: (EventCompanionCity) -> Unit
) {
    // ConstraintLayout lets the background image take its size from the content rather than set
    // it. The Column decides the card's height, and the image is stretched to the same bounds.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(UefaTheme.sizes.cornerRadius.card))
    ) {
        val (contentRef, imageRef) = createRefs()

        // The image is linked to all four parent edges with fillToConstraints, so it covers the
        // whole card. FillWidth scales it to the card width, and TopEnd keeps its top-right corner
        // in view when it is taller than the card.
        Image(
            painter = painterResource(logoResId),
            contentDescription = null,
            modifier = Modifier.constrainAs(imageRef) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            },
            alignment = Alignment.TopEnd,
            contentScale = ContentScale.FillWidth
        )

        Column(
            modifier = Modifier.constrainAs(contentRef) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The label row is left out entirely when the model says not to show it, and the title
            // padding below then starts at the top of the card.
            if (model.shouldDisplayCompetitionLabel) {
                CompetitionLabel(model)
            }
            Column(
                modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.large),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(Modifier.height(height = UefaTheme.sizes.spacing.large))
                Text(
                    text = texts.title,
                    modifier = Modifier.wrapContentHeight().fillMaxWidth(),
                    color = UefaTheme.colors.textPrimary,
                    style = UefaTheme.typography.titleLarge
                )
                Spacer(Modifier.height(height = UefaTheme.sizes.spacing.small))
                Text(
                    text = texts.subtitle,
                    modifier = Modifier.wrapContentHeight().fillMaxWidth(),
                    color = UefaTheme.colors.textPrimary,
                    style = UefaTheme.typography.bodyMedium
                )
                Spacer(Modifier.height(height = UefaTheme.sizes.spacing.large))
            }

            // In this layout only the city tiles respond to taps; the card itself has no click
            // handler.
            CitiesList(cities = cityList, onClick = onClick)

            // Passes texts.bottomText through as given, so a null value means no alert is shown.
            BottomSection(text = texts.bottomText)
        }
    }
}

@Composable
fun EventCompanionSingleCityCardComponent(
    modifier: Modifier = Modifier,
    @DrawableRes logoResId: Int,
    city: EventCompanionCity,
    model: CompetitionLabelUiModel,
    texts: EventCompanionCitiesCardTranslations.City,
    onClick: (EventCompanionCity) -> Unit
) {
    // Here the whole card is the tap target and always reports the one city it shows.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable { onClick(city) }
            .clip(RoundedCornerShape(UefaTheme.sizes.cornerRadius.card))
    ) {
        // matchParentSize sizes the image to the Box after the Column has been measured, so the
        // image never makes the card taller. Crop fills those bounds and trims the overflow.
        Image(
            painter = painterResource(logoResId),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            alignment = Alignment.TopEnd,
            contentScale = ContentScale.Crop
        )

        Column(
            modifier = Modifier.fillMaxWidth(1f).wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (model.shouldDisplayCompetitionLabel) {
                CompetitionLabel(model)
            }
            // Every "%s" in the title is replaced by the city name. For example, "Welcome to %s"
            // with the city "Lyon" becomes "Welcome to Lyon". A title without "%s" is shown
            // unchanged.
            Text(
                text = texts.title.replace("%s", city.name),
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(
                        start = UefaTheme.sizes.spacing.large,
                        top = UefaTheme.sizes.spacing.large,
                        end = UefaTheme.sizes.spacing.large
                    ),
                color = UefaTheme.colors.textPrimary,
                style = UefaTheme.typography.titleLarge
            )

            Spacer(Modifier.height(UefaTheme.sizes.spacing.small))

            Text(
                text = texts.subtitle,
                modifier = Modifier
                    .padding(horizontal = UefaTheme.sizes.spacing.large)
                    .wrapContentHeight()
                    .fillMaxWidth(),
                color = UefaTheme.colors.textPrimary,
                style = UefaTheme.typography.bodyMedium
            )

            Spacer(Modifier.height(UefaTheme.sizes.spacing.large))

            // The call-to-action row is a label in the accent colour followed by a 6dp-wide arrow
            // tinted the same colour. Its bottom padding closes off the card.
            Row(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(
                        start = UefaTheme.sizes.spacing.large,
                        end = UefaTheme.sizes.spacing.large,
                        bottom = UefaTheme.sizes.spacing.large
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    modifier = Modifier
                        .wrapContentHeight()
                        .wrapContentWidth(),
                    text = texts.action,
                    color = UefaTheme.colors.accent.primary,
                    style = UefaTheme.typography.titleSmall
                )

                Spacer(Modifier.width(UefaTheme.sizes.spacing.small))

                Image(
                    painter = painterResource(R.drawable.ic_arrow),
                    contentDescription = null,
                    modifier = Modifier
                        .width(6.dp)
                        .wrapContentHeight(),
                    colorFilter = ColorFilter.tint(UefaTheme.colors.accent.primary)
                )
            }
        }
    }
}

/**
 * Keeps the bottom gap of the multi-city card at large spacing in both cases. Without text it adds
 * only that gap. With text it adds a medium gap, the alert message and then the large gap.
 */
@Composable
fun BottomSection(text: String?) {
    if (text == null) {
        Spacer(Modifier.height(UefaTheme.sizes.spacing.large))
    } else {
        Spacer(Modifier.height(UefaTheme.sizes.spacing.medium))
        AlertMessage(Modifier.padding(horizontal = UefaTheme.sizes.spacing.large), text)
        Spacer(Modifier.height(UefaTheme.sizes.spacing.large))
    }
}

/**
 * Each city becomes a fixed-size tile in a row that scrolls sideways when the tiles are wider than
 * the card.
 */
@Composable
fun CitiesList(cities: List<EventCompanionCity>, onClick: (EventCompanionCity) -> Unit) {
    // The row has start padding only. The trailing gap comes from the spacer after the last tile,
    // because that spacer sits inside the scrolled content.
    Row(
        modifier = Modifier
            .horizontalScroll(rememberScrollState())
            .padding(start = UefaTheme.sizes.spacing.large)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each tile is a 146dp square. It is clipped before the background is drawn, so the
        // background takes the rounded corners. The 5dp padding is applied after the size, so it
        // shrinks the content area inside the square.
        cities.forEachIndexed { index, it ->
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(UefaTheme.sizes.cornerRadius.card))
                    .background(UefaTheme.colors.cardBackground)
                    .size(146.dp)
                    .padding(5.dp)
                    .clickable { onClick(it) },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val context = LocalContext.current
                // The placeholder drawable is tinted with the theme's placeholder colour. If
                // getDrawable returns null, the tint step is skipped and the request gets no
                // placeholder image.
                val drawable = context
                    .getDrawable(R.drawable.city_placeholder)?.also { drawable ->
                        drawable.setTint(UefaTheme.colors.placeholder.toArgb())
                    }

                // The same tinted drawable is used while loading, when loading fails, and as the
                // fallback when imageUrl is null. The image is requested at a size of 300 even
                // though it is drawn at 62dp.
                val request = ImageRequest.Builder(context)
                    .data(it.imageUrl)
                    .placeholder(drawable)
                    .error(drawable)
                    .fallback(drawable)
                    .size(300)
                    .build()

                // Fit keeps the whole city image visible inside the 62dp square.
                Image(
                    painter = rememberAsyncImagePainter(request),
                    contentDescription = null,
                    modifier = Modifier.size(62.dp),
                    contentScale = ContentScale.Fit
                )
                Spacer(Modifier.height(UefaTheme.sizes.spacing.small))
                // City names are capped at two lines and cut off at the edge, with no ellipsis.
                Text(
                    text = it.name,
                    color = UefaTheme.colors.textPrimary,
                    style = UefaTheme.typography.titleSmall,
                    maxLines = 2,
                    overflow = TextOverflow.Clip
                )
            }

            // Adds small spacing between tiles and large spacing after the last one. With three
            // cities, for example, indices 0 and 1 get the small gap and index 2 gets the large
            // gap, which matches the row's start padding.
            if (index < cities.size - 1) {
                Spacer(Modifier.width(UefaTheme.sizes.spacing.small))
            } else {
                Spacer(Modifier.width(UefaTheme.sizes.spacing.large))
            }
        }
    }
}
