/*
 * Renders a vertical stack of mock notification cards, one per FakeNotificationData entry, styled
 * from UefaTheme tokens. FakeNotificationComponent resolves each entry's string builders during
 * composition and passes plain strings to BaseNotification. BaseNotification draws a card as a
 * header row, then a title, then a subtitle, each from its own private composable. The caller's
 * modifier shapes only the outer Column, while each card's look is fixed here.
 */
package com.bradara.android.core.component.ui.compose.notification.permissions

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter

import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

@Composable
fun FakeNotificationComponent(
    modifier: Modifier,
    data: List<FakeNotificationData>
) {
    Column(
        modifier = modifier
    ) {
        // Items are emitted in list order, and an empty list leaves the Column with no children.
        // With three entries, the Column holds three cards, each followed by a spacer.
        data.forEach {
            BaseNotification(
                modifier = Modifier,
                title = it.title.resolveComposable(),
                subtitle = it.subtitle.resolveComposable(),
                appLogoResId = it.appLogoResId,
                appName = it.appName.resolveComposable()
            )
            // The spacer follows every card, including the last, so the stack ends with one extra
            // small gap below the final card.
            Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.extraSmall))
        }
    }
}

@Composable
private fun BaseNotification(
    modifier: Modifier,
    title: String,
    subtitle: String,
    @DrawableRes appLogoResId: Int,
    appName: String,
) {
    // Modifier order matters here. Clip comes before background, so the fill takes the rounded
    // shape. Padding comes after background, so the spacing sits inside the coloured card rather
    // than around it.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(UefaTheme.sizes.cornerRadius.small))
            .fillMaxWidth()
            .wrapContentHeight()
            .background(UefaTheme.colors.neutral.background)
            .padding(
                horizontal = UefaTheme.sizes.spacing.medium,
                vertical = UefaTheme.sizes.spacing.large
            )
    ) {

        // Header, title and subtitle stack from top to bottom. The top padding on the title
        // (medium) and on the subtitle (small) makes the vertical gaps between them.
        CompetitionHeader(
            modifier = Modifier.fillMaxWidth(fraction = 1f).wrapContentHeight(),
            appName = appName,
            appLogoResId = appLogoResId
        )

        TitleText(
            modifier = Modifier
                .fillMaxWidth(fraction = 1f)
                .wrapContentHeight()
                .padding(top = UefaTheme.sizes.spacing.medium),
            text = title
        )

        SubtitleText(
            modifier = Modifier
                .fillMaxWidth(fraction = 1f)
                .wrapContentHeight()
                .padding(top = UefaTheme.sizes.spacing.small),
            text = subtitle
        )
    }
}

@Composable
private fun CompetitionHeader(
    modifier: Modifier,
    appName: String,
    @DrawableRes appLogoResId: Int
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The logo is loaded through Coil's async painter, with the drawable id as the model, and
        // drawn at a fixed 12 by 12 dp to match the trailing arrow icon.
        Image(
            modifier = Modifier.size(
                width = 12.dp,
                height = 12.dp
            ),
            painter = rememberAsyncImagePainter(model = appLogoResId),
            contentDescription = ""
        )

        Text(
            modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.small),
            text = appName,
            style = UefaTheme.typography.caption,
            color = UefaTheme.colors.neutral.onBackground,
            textAlign = TextAlign.Center
        )

        // The arrow is a fixed drawable from R and does not come from the data.
        Icon(
            modifier = Modifier.size(
                width = 12.dp,
                height = 12.dp
            ),
            painter = painterResource(id = R.drawable.ic_arrow_down_rounded),
            contentDescription = ""
        )
    }
}

@Composable
private fun TitleText(modifier: Modifier, text: String) {
    Text(
        modifier = modifier,
        text = text,
        style = UefaTheme.typography.title,
        color = UefaTheme.colors.neutral.onBackground
    )
}

@Composable
private fun SubtitleText(modifier: Modifier, text: String) {
    Text(
        modifier = modifier,
        text = text,
        style = UefaTheme.typography.body,
        color = UefaTheme.colors.text.secondary
    )
}
