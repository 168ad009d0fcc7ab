/*
 * Draws the footer row of a live blog post, with an optional like/dislike control at the start and
 * the publication time at the end. Both click callbacks pass straight through to
 * LikeDislikeComposition, so the caller gets the same post id and state values that control emits.
 */
package com.bradara.android.core.component.ui.compose.liveblog

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

import com.bradara.android.core.component.ui.compose.likeDislike.LikeDislikeButtonData
import com.bradara.android.core.component.ui.compose.likeDislike.LikeDislikeComposition
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun EditorialPostFooter(
    modifier: Modifier = Modifier,
    publicationTimeText: String,
    data: LikeDislikeButtonData?,
    textColor: Color,
    secondaryColor: Color,
    onLikeClick: (String, Int) -> Unit,
    onDislikeClick: (String) -> Unit
) {
    // The row spans the full width so the text's weight has a bounded width to share out, and
    // vertical centring lines the caption up with the control.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With null data no control is drawn, so the weighted text fills the whole row and stays
        // aligned to the end.
        data?.let { likeDislikeData ->
            LikeDislikeComposition(
                modifier = Modifier.wrapContentWidth(),
                data = likeDislikeData,
                textColor,
                textColor,
                secondaryColor,
                onLikeClick = { postId, state ->
                    onLikeClick(postId, state)
                },
                onDislikeClick = {
                    onDislikeClick(it)
                }
            )
        }

        // Weight 1 with fill true gives the text all the width left after the wrap-width control,
        // and TextAlign.End then puts the time at the right edge.
        Text(
            modifier = Modifier
                .weight(1.0f, true)
                .padding(
                    horizontal = UefaTheme.sizes.spacing.horizontal,
                    vertical = UefaTheme.sizes.spacing.vertical
                ),
            text = publicationTimeText,
            color = textColor,
            textAlign = TextAlign.End,
            style = UefaTheme.typography.caption
        )
    }
}
