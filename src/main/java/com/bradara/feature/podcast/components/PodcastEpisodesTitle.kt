/*
 * Draws an EpisodesTitleItem as one full-width headline Text in the primary text colour. Its title
 * becomes displayable text through resolveComposable during composition.
 */
package com.bradara.feature.podcast.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun PodcastEpisodesTitle(modifier: Modifier, item: EpisodesTitleItem) {

    Text(
        modifier = modifier
            .fillMaxWidth(),
        text = item.title.resolveComposable(),
        color = UefaTheme.colors.text.primary,
        style = UefaTheme.typography.headline
    )
}
