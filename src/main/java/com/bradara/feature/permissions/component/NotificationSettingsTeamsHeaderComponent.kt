/*
 * Shows a section header whose title is looked up from a string resource id held in the model.
 * When the model sets addEmptyPlaceHolder, a secondary placeholder message appears under the
 * title.
 */
package com.bradara.feature.permissions.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.permissions.data.NotificationSettingsHeaderModel
import com.bradara.uel.R

@Composable
fun NotificationSettingsTeamsHeaderComponent(
    modifier: Modifier = Modifier,
    model: NotificationSettingsHeaderModel
) {
    // The caller's modifier is not applied to the Column but to each Text, with padding added on,
    // so it is used twice when the placeholder shows.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(model.title),
            style = UefaTheme.typography.title,
            color = UefaTheme.colors.text.primary,
            modifier = modifier.padding(
                top = UefaTheme.sizes.spacing.large,
                bottom = if (model.addEmptyPlaceHolder) UefaTheme.sizes.spacing.extraLarge else UefaTheme.sizes.spacing.large
            )
        )

        // When addEmptyPlaceHolder is false only the title is shown, and its bottom padding is
        // large instead of extra large.
        if (model.addEmptyPlaceHolder)
            Text(
                text = stringResource(R.string.core_lib_settings_notificatios_no_fav_fol_teams),
                style = UefaTheme.typography.body,
                color = UefaTheme.colors.text.secondary,
                modifier = modifier.padding(bottom = UefaTheme.sizes.spacing.extraLarge)
            )

    }
}
