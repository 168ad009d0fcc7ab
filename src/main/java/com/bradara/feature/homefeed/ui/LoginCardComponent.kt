/*
 * Renders a full-width card that invites the user to log in or sign up, with a title, a body text
 * and two equal-width buttons in a row. All colours, sizes and text styles come from UefaTheme,
 * and the text comes from string resources. The card keeps no state: each button only calls the
 * lambda the caller passed in.
 */
package com.bradara.feature.homefeed.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.bradara.android.core.component.ui.compose.buttons.OutlinePrimaryButton
import com.bradara.android.core.component.ui.compose.buttons.PrimaryButton
import com.bradara.android.core.component.ui.compose.buttons.ButtonShape
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

/**
 * Both click handlers default to empty lambdas, so a caller that omits one gets a button that does
 * nothing when tapped.
 */
@Composable
fun LoginCardComponent(
    modifier: Modifier = Modifier,
    onLoginClicked: () -> Unit = {},
    onSignUpClicked: () -> Unit = {}
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(UefaTheme.sizes.cornerRadius.card),
        backgroundColor = UefaTheme.colors.surface.card
    ) {
        // Children are stacked from the top and centred horizontally, inside the same cardPadding
        // that is used above the button row.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(UefaTheme.sizes.spacing.cardPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The bottom textGap padding is the only space between the title and the body text.
            Text(
                text = stringResource(id = R.string.core_lib_login_promotion_card_title),
                modifier = Modifier.padding(bottom = UefaTheme.sizes.spacing.textGap),
                color = UefaTheme.colors.text.primary,
                style = UefaTheme.typography.title
            )
            Text(
                text = stringResource(id = R.string.core_lib_login_promotion_card_text),
                color = UefaTheme.colors.text.primary,
                style = UefaTheme.typography.body
            )
            // spacedBy puts itemGap between the buttons and centres them. Because each button has
            // weight(1f), the two split the width left after the gap equally.
            Row(
                modifier = Modifier.padding(top = UefaTheme.sizes.spacing.cardPadding),
                horizontalArrangement = Arrangement.spacedBy(
                    UefaTheme.sizes.spacing.itemGap,
                    Alignment.CenterHorizontally
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // One chip shape is passed to both buttons, so the outlined login button and the
                // filled sign-up button have matching outlines.
                val buttonShape = ButtonShape.CHIP
                OutlinePrimaryButton(
                    modifier = Modifier.weight(1f),
                    text = stringResource(id = R.string.core_lib_login_promotion_card_login),
                    buttonShape = buttonShape,
                    onClick = onLoginClicked
                )
                PrimaryButton(
                    modifier = Modifier.weight(1f),
                    text = stringResource(id = R.string.core_lib_login_promotion_card_signup),
                    shape = buttonShape,
                    onClick = onSignUpClicked
                )
            }
        }
    }
}
