package com.bradara.hospitality.predictor.core.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

// Restyle the snackbar to match the design system
val themedSnackbarLambda: @Composable (SnackbarData) -> Unit = { snackbarData->
    val typography = MaterialTheme.typography
    MaterialTheme(
        typography = typography.copy(
            h1 = typography.h1,
            h2 = typography.h2,
            h3 = typography.h3,
            h4 = typography.h4,
            h5 = typography.h5,
            h6 = typography.h6,
            subtitle1 = typography.subtitle1,
            subtitle2 = typography.subtitle2,
            body1 = typography.body1,
            body2 = Theme.typography.SR.copy(color = Theme.colors.neutral.text05),
            button = typography.button,
            caption = typography.caption,
            overline = typography.overline,
        )
    ) {
        // Only body2 differs from the outer typography. Snackbar draws its message in body2, so
        // this sets the message's style and colour without affecting other text.
        Snackbar(
            snackbarData = snackbarData,
            backgroundColor = Theme.colors.neutral.ui06,
        )
    }
}

/**
 * Every snackbar shown through this host uses themedSnackbarLambda instead of the default one.
 */
val snackbarHostLambda:@Composable (SnackbarHostState) -> Unit = { snackbarHostState->
    SnackbarHost(
        hostState = snackbarHostState,
        snackbar = themedSnackbarLambda, // Add our theme aware template
    )
}
