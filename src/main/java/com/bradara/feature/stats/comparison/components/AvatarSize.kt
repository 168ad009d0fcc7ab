package com.bradara.feature.stats.comparison.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * The sizes of a comparison avatar: in the expanded header, in the collapsed header and in the
 * selection lists. Each gives the avatar size, the club logo size to load and, for text avatars,
 * the text style and background.
 */
enum class AvatarSize(val avatarSize: Dp, val clubLogoSize: ClubLogoSize) {
    HEADER_EXPANDED(64.dp, ClubLogoSize.L),
    HEADER_COLLAPSED(32.dp, ClubLogoSize.S),
    SELECTION(40.dp, ClubLogoSize.M);

    @Composable
    fun textStyle(): TextStyle = when (this) {
        HEADER_EXPANDED -> UefaTheme.typography.xl_110_SystemBold
        HEADER_COLLAPSED -> UefaTheme.typography.s_110_SystemBold
        SELECTION -> UefaTheme.typography.m_110_SystemBold
    }

    @Composable
    fun textAvatarBackgroundColor(): Color = when (this) {
        HEADER_EXPANDED, HEADER_COLLAPSED -> UefaTheme.colors.background.primary.copy(alpha = 0.4f)
        SELECTION -> UefaTheme.colors.background.secondary
    }
}
