/*
 * Keeps the query text inside the composable and passes each edit upward, so callers receive every
 * change but cannot set or clear the text.
 */
package com.bradara.feature.stats.comparison.components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * One-line search field with a search icon; every change of the text is reported through
 * onQueryChange.
 */
@Composable
fun StatsComparisonSearchBarComponent(
    @StringRes hintResId: Int,
    onQueryChange: (String) -> Unit,
) {
    // rememberSaveable keeps the typed query across recreation, but onQueryChange is not called
    // again when the text is restored, so the caller has to keep its own copy of the last query.
    var query by rememberSaveable { mutableStateOf("") }
    TextField(
        value = query,
        onValueChange = {
            query = it
            onQueryChange(it)
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = UefaTheme.sizes.spacing.medium),
        placeholder = { Text(text = stringResource(hintResId)) },
        leadingIcon = searchBarLeadingIcon,
        singleLine = true,
    )
}
