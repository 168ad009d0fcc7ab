/*
 * Draws a booster strip: a divider followed by a full-width, 48dp-tall clickable box whose
 * background, label, icon and tint follow the activated and finished flags. Nothing is drawn when
 * the booster is neither activated nor clickable. The drawable from themeDrawables decides whether
 * an activated booster gets an image background or a solid booster colour. Optional caller content
 * is placed at the end of the row.
 */
package com.bradara.gaminghub.predictor.core.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.predictor.core.theme.custom
import com.bradara.gaminghub.predictor.core.theme.themeDrawables
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

const val BOOSTER_LABEL = "x2"

@Composable
fun Booster(
    activated: Boolean = true,
    finished: Boolean = true,
    onClick: (() -> Unit)? = null,
    content: (@Composable () -> Unit)? = null
) {
    val theme = Theme
    
    // With onClick null and activated false, nothing is emitted, not even the divider; the
    // defaults (activated true) always render.
    if (onClick != null || activated) {
        // A value of 0 means the theme gives no background drawable; the background and Image
        // checks below both test it, so an activated booster gets exactly one of solid colour or
        // image.
        val bgBooster = themeDrawables().bgBooster
        val colors = theme.colors
        
        Divider(color = colors.base.divider)
        
        Box(
            modifier = Modifier
                .clickableThemed(
                    color = if (activated) {
                        // Half-transparent white is passed to clickableThemed only for an
                        // activated booster; an inactive one passes Color.Unspecified.
                        Color.White.copy(alpha = 0.5f)
                    } else {
                        Color.Unspecified
                    },
                    onClick = onClick,
                )
                .background(
                    color = if (activated && bgBooster == 0) {
                        // A solid fill applies only when activated and bgBooster is 0; when a
                        // drawable exists the background stays transparent so the Image below
                        // shows.
                        colors.custom().booster
                    } else {
                        Color.Transparent
                    },
                )
                .fillMaxWidth()
                .height(48.dp),
            content = {
                if (bgBooster != 0 && activated) {
                    // The Image is emitted before the Row, so it sits underneath the text and
                    // icon, cropped to fill the 48dp box.
                    Image(
                        painter = painterResource(bgBooster),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                    )
                }
                
                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(
                            when {
                                // Branch order matters: finished is checked first, so finished
                                // true with activated true shows the played string rather than the
                                // active one.
                                finished -> {
                                    R.string.gh_predictor_match_booster_played
                                }
                                
                                activated -> {
                                    R.string.gh_predictor_match_booster_active
                                }
                                
                                else -> {
                                    R.string.gh_predictor_match_booster_play
                                }
                            },
                        ),
                        style = theme.typography.SM.copy(
                            color = if (activated) {
                                // Activated text takes boosterCompl, the same colour as the icon
                                // tint below; otherwise Color.Unspecified leaves the colour from
                                // the SM style.
                                colors.custom().boosterCompl
                            } else {
                                Color.Unspecified
                            },
                        ),
                        modifier = Modifier.weight(1f),
                    )
                    
                    // The text's weight(1f) takes the free width, pushing this 32dp icon to the
                    // row's end.
                    Icon(
                        painter = painterResource(
                            if (activated) {
                                R.drawable.gh_predictor_ic_booster
                            } else {
                                R.drawable.gh_predictor_ic_add
                            },
                        ),
                        contentDescription = null,
                        modifier = Modifier.size(32.dp),
                        tint = if (activated) {
                            colors.custom().boosterCompl
                        } else {
                            colors.base.interaction
                        },
                    )
                    // Caller content is laid out inside the Row after the icon, within the 16dp
                    // horizontal padding.
                    content?.invoke()
                }
            },
        )
    }
}
