/*
 * Draws a 142 dp square card for one player, with a circular 80 dp photo, optional captain and
 * substitution badges on the photo's corners, and the player's name below. The photo is loaded
 * from a URL, and a bundled placeholder is shown while it loads and if it fails. The card keeps no
 * state of its own and redraws only from its parameters.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.new_.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.bradara.gaminghub.uclfantasy.R
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

/**
 * borderColor is read from a resource during composition unless the caller passes its own Color,
 * which then replaces the whole 1.5 dp outline.
 */
@Composable
fun PlayerInfoCard(
    name: String,
    imageUrl: String,
    showCaptainIcon: Boolean,
    showSubsOutIcon: Boolean,
    borderColor: Color = colorResource(R.color.uclfantasy_interaction)
) {
    Card(
        modifier = Modifier.size(142.dp),
        shape = RoundedCornerShape(10.dp),
        backgroundColor = colorResource(R.color.uclfantasy_card_vertical_bg),
        border = BorderStroke(1.5.dp, borderColor)
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 80 dp box matches the photo exactly, so the badges' align calls place them on
            // the photo's own corners. Children drawn later sit on top, so the badges appear over
            // the image.
            Box(
                modifier = Modifier.size(80.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // Crop scaling followed by the circle clip fills the round frame without
                // stretching a non-square photo.
                Image(
                    painter = rememberAsyncImagePainter(
                        model = imageUrl,
                        placeholder = painterResource(R.drawable.uclfantasy_ic_player_default_placeholder),
                        error = painterResource(R.drawable.uclfantasy_ic_player_default_placeholder)
                    ),
                    contentDescription = "Player image",
                    modifier = Modifier.size(80.dp).clip(CircleShape),
                    contentScale = ContentScale.Crop
                )
                // Each badge is 20 dp, and the two use opposite right-hand corners of the 80 dp
                // box, so both can show at once without overlapping.
                if (showCaptainIcon) {
                    Image(
                        painter = painterResource(id = R.drawable.uclfantasy_ic_captain),
                        contentDescription = "Captain",
                        modifier = Modifier
                            .size(20.dp)
                            .align(Alignment.BottomEnd)
                    )
                }
                if (showSubsOutIcon) {
                    Image(
                        painter = painterResource(id = R.drawable.uclfantasy_ic_sub_out),
                        contentDescription = "Substituted out",
                        modifier = Modifier
                            .size(20.dp)
                            .align(Alignment.TopEnd)
                    )
                }
            }
            // The column stacks 80 dp of photo, a 12 dp gap and one line of text inside the 142 dp
            // card.
            Spacer(modifier = Modifier.height(12.dp))
            // The name keeps the theme's neutral text colour whatever borderColor the caller
            // passes.
            Text(
                text = name,
                color = Theme.colors.neutral.text01,
                style = Theme.typography.SM
            )
        }
    }
}
