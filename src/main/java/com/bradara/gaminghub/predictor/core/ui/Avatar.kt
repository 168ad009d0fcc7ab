/*
 * Draws a tappable 45dp user avatar, or nothing at all when the user data is null. The picture is
 * a remote image with a tinted, faded placeholder drawable as its fallback. A level badge sits
 * over its bottom-end corner. Tapping opens the host profile screen with the user's id passed in a
 * bundle.
 */
package com.bradara.gaminghub.predictor.core.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.bradara.gaminghub.predictor.core.Framework
import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.predictor.core.model.UserData
import com.bradara.gaminghub.predictor.core.util.parseColor
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

@Composable
fun Avatar(data: UserData?) {
    if (data != null) {
        val avatarSize = 45.dp
        Box(
            Modifier.size(avatarSize).clickableThemed(false) {
                // The profile screen receives the id under the "user_id" key.
                Framework.openScreen("host", "host/profile", bundleOf("user_id" to data.id))
            },
            contentAlignment = Alignment.BottomEnd,
        ) {
            val context = LocalContext.current
            RemoteImage(
                data.avatarUrl,
                Modifier.fillMaxSize(),
                90,
                fallback = ContextCompat.getDrawable(context, R.drawable.gh_predictor_bg_avatar)?.apply {
                    setTint(Theme.colors.neutral.text03.toArgb())
                    alpha = 102
                },
            )
            // Level badge: outlined shield with the level number on top
            Box(Modifier.offset(y = (-2).dp), contentAlignment = Alignment.Center) {
                // The 18dp dark shield is drawn first as an outline, and the 16dp shield tinted
                // with levelColor covers it, leaving a (18 - 16) / 2 = 1dp dark rim on each side.
                Icon(
                    modifier = Modifier.size(18.dp),
                    painter = painterResource(R.drawable.gh_predictor_ic_avatar_shield),
                    contentDescription = null,
                    tint = Color(0xFF01004F),
                )
                Icon(
                    modifier = Modifier.size(16.dp),
                    painter = painterResource(R.drawable.gh_predictor_ic_avatar_shield),
                    contentDescription = null,
                    tint = data.levelColor.parseColor(),
                )
                // The level text is lifted 1dp so it sits visually centred on the shield shape
                // rather than in the exact box centre.
                Text(
                    text = data.level,
                    modifier = Modifier.offset(y = (-1).dp),
                    style = Theme.typography.XS3.copy(color = Color(0xFF01004F), fontWeight = FontWeight.Bold),
                )
            }
        }
    }
}
