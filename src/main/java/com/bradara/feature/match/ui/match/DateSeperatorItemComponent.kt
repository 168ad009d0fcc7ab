/*
 * Renders a date group header as one line of secondary-colored subtitle text under medium top
 * padding, using a relative word for today, yesterday or tomorrow and a full date in the user's
 * locale otherwise.
 */
package com.bradara.feature.match.ui.match

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.bradara.feature.common.datamodels.helpers.LocalePreferences
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.utils.date.DateTimeHelper
import com.bradara.feature.match.ui.match.data.DateGroupHeader
import com.bradara.uel.R
import java.text.SimpleDateFormat

@Composable
fun DateSeperatorItemComponent(item: DateGroupHeader) {
    val context = LocalContext.current
    val modifier = Modifier.padding(top = UefaTheme.sizes.spacing.medium)
    Column(modifier = modifier) {
        // The branches are tried in order and the first true check picks the text; only dates
        // failing all three helper checks get the full weekday, day, month name and four-digit
        // year.
        val text = when {
            DateTimeHelper.isToday(item.date) -> context.getString(R.string.core_lib_match_card_today)
            DateTimeHelper.isYesterday(item.date) -> context.getString(R.string.core_lib_article_time_yesterday)
            DateTimeHelper.isTomorrow(item.date) -> context.getString(R.string.core_lib_match_card_tomorrow)
            else -> SimpleDateFormat(
                "EEEE, d MMMM yyyy", LocalePreferences.locale
            ).format(item.date)
        }
        // The subtitle style is copied with only its line height replaced by the theme's text line
        // height.
        Text(
            text = text,
            color = UefaTheme.colors.secondary,
            style = UefaTheme.typography.subtitle.copy(lineHeight = UefaTheme.sizes.text.lineHeight)
        )
    }
}
