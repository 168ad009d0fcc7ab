/*
 * Builds and caches the Compose Theme for the current competition. At construction it asks the
 * CompetitionThemeMapper for the theme identifiers of the switcher's competition and resolves them
 * into the initial theme, which updateThemeIdentifiers replaces later. resolveTheme reads the
 * identifiers through a ResourcesLocator to find colors, the bold font, a link-underline flag,
 * placeholder drawables and Lottie raw resources. It stores the result in a HashMap keyed by the
 * first identifier in lowercase, so later requests with the same first identifier reuse the built
 * theme.
 */
package com.bradara.theme.di

import android.content.Context
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.panenka.ResourceType
import com.bradara.feature.core.panenka.ResourcesLocator
import com.bradara.feature.core.panenka.ResourcesLocator.Companion.getBoldFontId
import com.bradara.feature.core.panenka.compose.Lottie
import com.bradara.feature.core.panenka.compose.PlaceHolders
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaImages
import com.bradara.feature.core.panenka.compose.UefaRaw
import com.bradara.feature.core.panenka.compose.UefaSizes
import com.bradara.feature.core.panenka.compose.UefaThemeIdentifierProvider
import com.bradara.feature.core.panenka.compose.UefaTypography
import com.bradara.feature.core.panenka.compose.UrlStyle
import com.bradara.feature.core.panenka.compose.robotoMedium
import com.bradara.feature.core.panenka.createUefaColors
import com.bradara.theme.CompetitionThemeMapper

class ComposeThemeProvider(
    private val context: Context,
    competitionSwitcher: CompetitionSwitcher,
    override val themeIdentifierProvider: UefaThemeIdentifierProvider,
    competitionThemeMapper: CompetitionThemeMapper
) : ThemeProvider {

    /**
     * Typed nullable and read through orEmpty below, so a null result becomes an empty list.
     */
    private var themeIdentifiers: List<String>? = competitionThemeMapper.themeIdsFor(competitionSwitcher.getCompetition(), null, null)

    // Built themes, keyed by the lowercased first theme identifier.
    private val themeCache = HashMap<String, Theme>()

    /**
     * Kotlin runs property initializers in declaration order, so themeCache must stay declared
     * above this line; resolveTheme uses it while theme itself is still unassigned.
     */
    override var theme = resolveTheme(themeIdentifiers.orEmpty())

    /**
     * Stores the list, then rebuilds; an empty list keeps the current theme because of the check
     * in resolveTheme.
     */
    override fun updateThemeIdentifiers(newThemeIdentifiers: List<String>) {
        themeIdentifiers = newThemeIdentifiers
        theme = resolveTheme(newThemeIdentifiers)
    }

    /**
     * Returns the cached theme for the first identifier when one exists, otherwise builds and
     * caches one. Only the first identifier forms the key, e.g. ["UCL", "a"] and then ["ucl", "b"]
     * both give key "ucl", so the second call returns the theme built for the first list.
     */
    override fun resolveTheme(themeIdentifiers: List<String>): Theme {
        // A null or empty list leaves the current theme in place once one exists; during
        // construction it builds the theme for no identifiers instead.
        if (themeIdentifiers.isEmpty() && (theme as Theme?) != null) {
            return theme
        }
        val identifier = themeIdentifiers.firstOrNull()?.lowercase().orEmpty()
        if (!themeCache.contains(identifier)) {
            val locator = ResourcesLocator(context, themeIdentifiers)
            val sizes = UefaSizes()
            val colors = createUefaColors(context, locator)
            val whiteColor = createUefaColors(context, locator)

            val fontList = mutableListOf<Font>()
            // An id of 0 means the locator found no bold font; the list then stays empty and the
            // family falls back to robotoMedium. The font is registered at Normal weight, so
            // styles that set no weight use it.
            locator.getBoldFontId().let { fontId ->
                if (fontId != 0) {
                    fontList.add(Font(fontId, FontWeight.Normal))
                }
            }

            val fontFamily = if (fontList.isNotEmpty()) FontFamily(fontList) else robotoMedium
            val baseStyle = TextStyle(fontFamily = fontFamily)

            // These three heading sizes are shared by the variants below, which differ only in
            // line height.
            val h1TextStyle = baseStyle.copy(fontSize = sizes.font.xl2)
            val h2TextStyle = baseStyle.copy(fontSize = sizes.font.xl)
            val h3TextStyle = baseStyle.copy(fontSize = sizes.font.l)
            val boldFontId = locator.getBoldFontId()
            val typography = UefaTypography(
                sizes = sizes,
                colors = colors,
                fontResId = boldFontId,
                xl4CompetitionBold = baseStyle.copy(fontSize = sizes.font.xl4, lineHeight = sizes.lineHeight.xl4_110),
                xl3CompetitionBold = baseStyle.copy(fontSize = sizes.font.xl3, lineHeight = sizes.lineHeight.xl3_110),
                xl2_110_CompetitionBold = h1TextStyle.copy(lineHeight = sizes.lineHeight.xl2_110),
                xl2_130_Competition = h1TextStyle.copy(lineHeight = sizes.lineHeight.xl2_130),
                xl_110_CompetitionBold = h2TextStyle.copy(lineHeight = sizes.lineHeight.xl_110),
                xl_130_CompetitionBold = h2TextStyle.copy(lineHeight = sizes.lineHeight.xl_130),
                l_110_CompetitionBold = h3TextStyle.copy(lineHeight = sizes.lineHeight.l_110),
                l_130_CompetitionBold = h3TextStyle.copy(lineHeight = sizes.lineHeight.l_130),
                l_150_CompetitionBold = h3TextStyle.copy(lineHeight = sizes.lineHeight.l_150),
                urlStyle = UrlStyle(
                    textColor = colors.brand.interaction,
                    underlineLinks = locator.findResourceId(ResourceType.BOOL, "underline_links", null, false)
                        .let {
                            // An id of 0 means no underline_links bool was found for these
                            // identifiers; any exception while reading it also gives no underline.
                            if (it != 0) {
                                try {
                                    context.resources.getBoolean(it)
                                } catch (e: Exception) {
                                    false
                                }
                            } else {
                                false
                            }
                        }
                )
            )
            // Placeholder drawables and goal celebration animations are looked up by name through
            // the same locator, so each theme can supply its own.
            themeCache[identifier] = Theme(
                colors = whiteColor,
                typography = typography,
                sizes = sizes,
                images = UefaImages(
                    placeholders = PlaceHolders(
                        clubLogo = locator.findResourceId(ResourceType.DRAWABLE, "club_logo_placeholder", null, false),
                        statsComparisonClubLogo = locator.findResourceId(ResourceType.DRAWABLE, "stats_comparison_placeholder_team", null, false)
                    )
                ),
                raw = UefaRaw(
                    lottie = Lottie(
                        goalCelebrationRedLottie = locator.getRawId("goal_celebration_lottie_back_1", null),
                        goalCelebrationBlueLottie = locator.getRawId("goal_celebration_lottie_back_2", null)
                    )
                )
            )
        }
        // When the key was missing, the branch above stores an entry under it, so this lookup
        // finds one.
        return themeCache[identifier]!!
    }
}
