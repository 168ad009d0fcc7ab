/*
 * Shows a centered empty-state message made of a fixed leagues icon, a title, body text and, when
 * the caller supplies a click handler, a solid button. The arguments are string resource IDs that
 * are resolved during composition. The button's label is used only when onClick is non-null.
 */
package com.bradara.gaminghub.predictor.core.screens.leagues

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.unit.dp

import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.predictor.core.ui.ButtonSolid
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

@Composable
internal fun PlaceHolder(
    @StringRes title: Int,
    @StringRes text: Int,
    @StringRes button: Int = 0,
    onClick: (() -> Unit)? = null,
) {
    // The safe-drawing insets are applied first, so the column fills only the area left inside the
    // system bars. The 44dp side padding then narrows the text inside that area.
    Column(
        modifier = Modifier
            .windowInsetsPadding(WindowInsets.safeDrawing)
            .fillMaxSize()
            .padding(horizontal = 44.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon is always the same drawable, whatever arguments are passed. It has no content
        // description, so screen readers skip it.
        Icon(painter = painterResource(R.drawable.gh_predictor_ic_leagues), contentDescription = null)
        Spacer(Modifier.size(16.dp))

        Text(
            text = stringResource(title),
            style = Theme.typography.LB,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.size(8.dp))

        Text(
            text = stringResource(text),
            style = Theme.typography.MR,
            textAlign = TextAlign.Center
        )

        // The button and its 32dp gap are shown only when onClick is non-null. Passing just a
        // button label shows nothing extra.
        if (onClick != null) {
            Spacer(Modifier.size(32.dp))

            ButtonSolid(button, onClick = onClick)
        }
    }
}
