package com.bradara.feature.core.panenka.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.bradara.android.core.theme.compose.LocalColors
import com.bradara.android.core.theme.compose.UefaBrandColors as CoreBrandColors
import com.bradara.android.core.theme.compose.UefaColors as CoreColors
import com.bradara.android.core.theme.compose.UefaComponentColors as CoreComponentColors
import com.bradara.android.core.theme.compose.UefaDataColors as CoreDataColors
import com.bradara.android.core.theme.compose.UefaElevationColors as CoreElevationColors
import com.bradara.android.core.theme.compose.UefaNeutralColors as CoreNeutralColors
import com.bradara.android.core.theme.compose.UefaSupportColors as CoreSupportColors

/**
 * Makes [theme] the UefaTheme of [content], and its palette the colours that the core components
 * read from their own UefaTheme (whose sizes and typography stay their defaults).
 */
@Composable
fun ProvideUefaTheme(
    theme: Theme,
    content: @Composable () -> Unit,
) = UefaTheme(theme = theme) {
    CompositionLocalProvider(LocalColors provides theme.colors.toCoreColors(), content = content)
}

/** The same palette in the core theme's classes, whose fields have the same names and order. */
private fun UefaColors.toCoreColors() = CoreColors(
    with(brand) {
        CoreBrandColors(
            primary01, primary02, primary03, primary04, secondary01, secondary02, secondary03, secondary04,
            tertiary01, tertiary02, tertiary03, tertiary04, accent01, accent02, accent03,
            accentAlt01, accentAlt02, accentAlt03, interaction, interactionCompl, interactionHighContrast,
        )
    },
    with(data) { CoreDataColors(data01, data02, data03, data04) },
    with(neutrals) { CoreNeutralColors(text01, text02, text03, text04, text05, ui01, ui02, ui03, ui04, ui05, ui06) },
    with(elevation) { CoreElevationColors(background, elevation01, elevation02, elevation03) },
    with(support) {
        CoreSupportColors(
            support01, support01A, support01B, support02, support02A, support02B, support03, support03A, support03B,
            support04, support04A, support04B, support05, support05A, support05B,
        )
    },
    with(component) { CoreComponentColors(navigationBar, bottomNavigationBg) },
)
