/*
 * Draws the back arrow for the article screens from a drawable resource, with no content
 * description.
 */
package com.bradara.gaminghub.ui.shared.editorial

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

@Composable
fun ArticlesScreenBackIcon() {
    Icon (
        painter = painterResource(R.drawable.gh_core_ui_shared_editorial_ic_back),
        contentDescription = null)
}
