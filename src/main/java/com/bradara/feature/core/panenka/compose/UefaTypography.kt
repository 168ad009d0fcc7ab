/*
 * Builds the app's text styles from a size scale and a colour palette, then exposes them under the
 * role names screens use. UefaSizes and UefaColors come first in the constructor because every
 * default TextStyle reads its font size and line height from sizes, and the url style reads its
 * colour from colors. Kotlin evaluates each default only when the caller omits that argument. The
 * role getters in the class body read the val properties on every access, so many roles share one
 * TextStyle instance. Only link derives a new style, by copying body-sized text with the url
 * colour.
 */
package com.bradara.feature.core.panenka.compose

import androidx.compose.runtime.Stable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextIndent

@Stable
class UefaTypography(
    sizes: UefaSizes,
    colors: UefaColors,
    val lineCount: Int? = 0,
    xl4SystemBold: TextStyle = TextStyle(
        fontSize = sizes.font.xl4,
        fontWeight = FontWeight.Bold,
        lineHeight = sizes.lineHeight.xl4_110,
        fontFamily = systemFontFamily
    ),
    val xl4CompetitionBold: TextStyle = TextStyle(
        fontSize = sizes.font.xl4,
        fontWeight = FontWeight.Bold,
        lineHeight = sizes.lineHeight.xl4_110
    ),
    val xl3SystemBold: TextStyle = TextStyle(
        fontSize = sizes.font.xl3,
        fontWeight = FontWeight.Bold,
        lineHeight = sizes.lineHeight.xl3_110,
        fontFamily = systemFontFamily
    ),
    xl3CompetitionBold: TextStyle = TextStyle(
        fontSize = sizes.font.xl3,
        fontWeight = FontWeight.Bold,
        lineHeight = sizes.lineHeight.xl3_110,
        textIndent = TextIndent.None
    ),
    xl2_130_System: TextStyle = TextStyle(
        fontSize = sizes.font.xl2,
        fontWeight = FontWeight.Normal,
        lineHeight = sizes.lineHeight.xl2_130,
        fontFamily = systemFontFamily
    ),
    xl2_110_System: TextStyle = TextStyle(
        fontSize = sizes.font.xl2,
        fontWeight = FontWeight.Normal,
        lineHeight = sizes.lineHeight.xl2_110,
        fontFamily = systemFontFamily
    ),
    val xl2_110_SystemSemi: TextStyle = TextStyle(
        fontSize = sizes.font.xl2,
        fontWeight = FontWeight.Medium,
        lineHeight = sizes.lineHeight.xl2_110,
        fontFamily = systemFontFamily
    ),
    val xl2_130_SystemBold: TextStyle = TextStyle(
        fontSize = sizes.font.xl2,
        fontWeight = FontWeight.Bold,
        lineHeight = sizes.lineHeight.xl2_130,
        fontFamily = systemFontFamily
    ),
    val xl2_110_SystemBold: TextStyle = TextStyle(
        fontSize = sizes.font.xl2,
        fontWeight = FontWeight.Bold,
        lineHeight = sizes.lineHeight.xl2_110,
        fontFamily = systemFontFamily
    ),
    xl2_130_Competition: TextStyle = TextStyle(
        fontSize = sizes.font.xl2,
        fontWeight = FontWeight.Normal,
        lineHeight = sizes.lineHeight.xl2_130
    ),
    val xl2_110_CompetitionBold: TextStyle = TextStyle(
        fontSize = sizes.font.xl2,
        fontWeight = FontWeight.Bold,
        lineHeight = sizes.lineHeight.xl2_110
    ),
    val xl2_110_SystemSemiBold: TextStyle = TextStyle(
        fontSize = sizes.font.xl2,
        fontWeight = FontWeight.SemiBold,
        lineHeight = sizes.lineHeight.xl2_110
    ),
    xl_150_System: TextStyle = TextStyle(
        fontSize = sizes.font.xl,
        fontWeight = FontWeight.Normal,
        lineHeight = sizes.lineHeight.xl_150,
        fontFamily = systemFontFamily
    ),
    xl_130_System: TextStyle = TextStyle(
        fontSize = sizes.font.xl,
        fontWeight = FontWeight.Normal,
        lineHeight = sizes.lineHeight.xl_130,
        fontFamily = systemFontFamily
    ),
    val xl_110_System: TextStyle = TextStyle(
        fontSize = sizes.font.xl,
        fontWeight = FontWeight.Normal,
        lineHeight = sizes.lineHeight.xl_110,
        fontFamily = systemFontFamily
    ),
    xl_150_SystemSemi: TextStyle = TextStyle(
        fontSize = sizes.font.xl,
        fontWeight = FontWeight.Medium,
        lineHeight = sizes.lineHeight.xl_150,
        fontFamily = systemFontFamily
    ),
    val xl_130_SystemSemi: TextStyle = TextStyle(
        fontSize = sizes.font.xl,
        fontWeight = FontWeight.Medium,
        lineHeight = sizes.lineHeight.xl_130,
        fontFamily = systemFontFamily
    ),
    val xl_110_SystemSemi: TextStyle = TextStyle(
        fontSize = sizes.font.xl,
        fontWeight = FontWeight.Medium,
        lineHeight = sizes.lineHeight.xl_110,
        fontFamily = systemFontFamily
    ),
    xl_150_SystemBold: TextStyle = TextStyle(
        fontSize = sizes.font.xl,
        fontWeight = FontWeight.Bold,
        lineHeight = sizes.lineHeight.xl_150,
        fontFamily = systemFontFamily
    ),
    val xl_130_SystemBold: TextStyle = TextStyle(
        fontSize = sizes.font.xl,
        fontWeight = FontWeight.Bold,
        lineHeight = sizes.lineHeight.xl_130,
        fontFamily = systemFontFamily
    ),
    val xl_110_SystemBold: TextStyle = TextStyle(
        fontSize = sizes.font.xl,
        fontWeight = FontWeight.Bold,
        lineHeight = sizes.lineHeight.xl_110,
        fontFamily = systemFontFamily
    ),
    xl_150_CompetitionBold: TextStyle = TextStyle(
        fontSize = sizes.font.xl,
        fontWeight = FontWeight.Bold,
        lineHeight = sizes.lineHeight.xl_150
    ),
    val xl_130_CompetitionBold: TextStyle = TextStyle(
        fontSize = sizes.font.xl,
        fontWeight = FontWeight.Bold,
        lineHeight = sizes.lineHeight.xl_130
    ),
    val xl_110_CompetitionBold: TextStyle = TextStyle(
        fontSize = sizes.font.xl,
        fontWeight = FontWeight.Bold,
        lineHeight = sizes.lineHeight.xl_110
    ),
    l_150_System: TextStyle = TextStyle(
        fontSize = sizes.font.l,
        fontWeight = FontWeight.Normal,
        lineHeight = sizes.lineHeight.l_150,
        fontFamily = systemFontFamily
    ),
    val l_130_System: TextStyle = TextStyle(
        fontSize = sizes.font.l,
        fontWeight = FontWeight.Normal,
        lineHeight = sizes.lineHeight.l_150,
        fontFamily = systemFontFamily
    ),
    val l_110_System: TextStyle = TextStyle(
        fontSize = sizes.font.l,
        fontWeight = FontWeight.Normal,
        lineHeight = sizes.lineHeight.l_150,
        fontFamily = systemFontFamily
    ),
    l_150_SystemSemi: TextStyle = TextStyle(
        fontSize = sizes.font.l,
        fontWeight = FontWeight.Medium,
        lineHeight = sizes.lineHeight.l_150,
        fontFamily = systemFontFamily
    ),
    val l_130_SystemSemi: TextStyle = TextStyle(
        fontSize = sizes.font.l,
        fontWeight = FontWeight.Medium,
        lineHeight = sizes.lineHeight.l_130,
        fontFamily = systemFontFamily
    ),
    val l_110_SystemSemi: TextStyle = TextStyle(
        fontSize = sizes.font.l,
        fontWeight = FontWeight.Medium,
        lineHeight = sizes.lineHeight.l_110,
        fontFamily = systemFontFamily
    ),
    l_150_SystemBold: TextStyle = TextStyle(
        fontSize = sizes.font.l,
        fontWeight = FontWeight.Bold,
        lineHeight = sizes.lineHeight.l_150,
        fontFamily = systemFontFamily
    ),
    val l_130_SystemBold: TextStyle = TextStyle(
        fontSize = sizes.font.l,
        fontWeight = FontWeight.Bold,
        lineHeight = sizes.lineHeight.l_130,
        fontFamily = systemFontFamily
    ),
    val l_110_SystemBold: TextStyle = TextStyle(
        fontSize = sizes.font.l,
        fontWeight = FontWeight.Bold,
        lineHeight = sizes.lineHeight.l_110,
        fontFamily = systemFontFamily
    ),
    l_150_CompetitionBold: TextStyle = TextStyle(
        fontSize = sizes.font.l,
        fontWeight = FontWeight.Bold,
        lineHeight = sizes.lineHeight.l_150
    ),
    val l_130_CompetitionBold: TextStyle = TextStyle(
        fontSize = sizes.font.l,
        fontWeight = FontWeight.Bold,
        lineHeight = sizes.lineHeight.l_130
    ),
    val l_130_CompetitionSemi: TextStyle = TextStyle(
        fontSize = sizes.font.l,
        fontWeight = FontWeight.Medium,
        lineHeight = sizes.lineHeight.l_130
    ),
    val l_110_CompetitionBold: TextStyle = TextStyle(
        fontSize = sizes.font.l,
        fontWeight = FontWeight.Bold,
        lineHeight = sizes.lineHeight.l_110
    ),
    val m_150_System: TextStyle = TextStyle(
        fontSize = sizes.font.m,
        fontWeight = FontWeight.Normal,
        lineHeight = sizes.lineHeight.m_150,
        fontFamily = systemFontFamily
    ),
    val m_130_System: TextStyle = TextStyle(
        fontSize = sizes.font.m,
        fontWeight = FontWeight.Normal,
        lineHeight = sizes.lineHeight.m_130,
        fontFamily = systemFontFamily
    ),
    val m_130_CompetitionRegular: TextStyle = TextStyle(
        fontSize = sizes.font.m,
        fontWeight = FontWeight.Normal,
        lineHeight = sizes.lineHeight.l_130
    ),
    val m_130_CompetitionSemi: TextStyle = TextStyle(
        fontSize = sizes.font.m,
        fontWeight = FontWeight.Medium,
        lineHeight = sizes.lineHeight.l_130
    ),
    val m_110_System: TextStyle = TextStyle(
        fontSize = sizes.font.m,
        fontWeight = FontWeight.Normal,
        lineHeight = sizes.lineHeight.m_110,
        fontFamily = systemFontFamily
    ),
    val m_150_SystemSemi: TextStyle = TextStyle(
        fontSize = sizes.font.m,
        fontWeight = FontWeight.Medium,
        lineHeight = sizes.lineHeight.m_150,
        fontFamily = systemFontFamily
    ),
    val m_130_SystemSemi: TextStyle = TextStyle(
        fontSize = sizes.font.m,
        fontWeight = FontWeight.Medium,
        lineHeight = sizes.lineHeight.m_130,
        fontFamily = systemFontFamily
    ),
    val m_130_SystemSemiBold: TextStyle = TextStyle(
        fontSize = sizes.font.m,
        fontWeight = FontWeight.SemiBold,
        lineHeight = sizes.lineHeight.m_130,
        fontFamily = systemFontFamily
    ),
    val m_110_SystemSemi: TextStyle = TextStyle(
        fontSize = sizes.font.m,
        fontWeight = FontWeight.Medium,
        lineHeight = sizes.lineHeight.m_110,
        fontFamily = systemFontFamily
    ),
    val m_110_SystemSemiBold: TextStyle = TextStyle(
        fontSize = sizes.font.m,
        fontWeight = FontWeight.SemiBold,
        lineHeight = sizes.lineHeight.m_110,
        fontFamily = systemFontFamily
    ),
    m_150_SystemBold: TextStyle = TextStyle(
        fontSize = sizes.font.m,
        fontWeight = FontWeight.Bold,
        lineHeight = sizes.lineHeight.m_150,
        fontFamily = systemFontFamily
    ),
    val m_130_SystemBold: TextStyle = TextStyle(
        fontSize = sizes.font.m,
        fontWeight = FontWeight.Bold,
        lineHeight = sizes.lineHeight.m_130,
        fontFamily = systemFontFamily
    ),
    val m_110_SystemBold: TextStyle = TextStyle(
        fontSize = sizes.font.m,
        fontWeight = FontWeight.Bold,
        lineHeight = sizes.lineHeight.m_110,
        fontFamily = systemFontFamily
    ),
    val m_110_Competition: TextStyle = TextStyle(
        fontSize = sizes.font.m,
        fontWeight = FontWeight.Normal,
        lineHeight = sizes.lineHeight.m_110
    ),
    val m_110_CompetitionBold: TextStyle = TextStyle(
        fontSize = sizes.font.m,
        fontWeight = FontWeight.Bold,
        lineHeight = sizes.lineHeight.m_110
    ),
    val s_130_CompetitionSemiBold: TextStyle = TextStyle(
        fontSize = sizes.font.s,
        fontWeight = FontWeight.SemiBold,
        lineHeight = sizes.lineHeight.s_130,
        fontFamily = systemFontFamily
    ),
    val s_150_System: TextStyle = TextStyle(
        fontSize = sizes.font.s,
        fontWeight = FontWeight.Normal,
        lineHeight = sizes.lineHeight.s_150,
        fontFamily = systemFontFamily
    ),
    val s_130_System: TextStyle = TextStyle(
        fontSize = sizes.font.s,
        fontWeight = FontWeight.Normal,
        lineHeight = sizes.lineHeight.s_130,
        fontFamily = systemFontFamily
    ),
    val s_110_System: TextStyle = TextStyle(
        fontSize = sizes.font.s,
        fontWeight = FontWeight.Normal,
        lineHeight = sizes.lineHeight.s_110,
        fontFamily = systemFontFamily
    ),
    val s_150_SystemSemi: TextStyle = TextStyle(
        fontSize = sizes.font.s,
        fontWeight = FontWeight.Medium,
        lineHeight = sizes.lineHeight.s_150,
        fontFamily = systemFontFamily
    ),
    val s_130_SystemSemi: TextStyle = TextStyle(
        fontSize = sizes.font.s,
        fontWeight = FontWeight.Medium,
        lineHeight = sizes.lineHeight.s_130,
        fontFamily = systemFontFamily
    ),
    val s_110_SystemSemi: TextStyle = TextStyle(
        fontSize = sizes.font.s,
        fontWeight = FontWeight.Medium,
        lineHeight = sizes.lineHeight.s_110,
        fontFamily = systemFontFamily
    ),
    s_150_SystemBold: TextStyle = TextStyle(
        fontSize = sizes.font.s,
        fontWeight = FontWeight.Bold,
        lineHeight = sizes.lineHeight.s_150,
        fontFamily = systemFontFamily
    ),
    val s_130_SystemBold: TextStyle = TextStyle(
        fontSize = sizes.font.s,
        fontWeight = FontWeight.Bold,
        lineHeight = sizes.lineHeight.s_130,
        fontFamily = systemFontFamily
    ),
    val s_110_SystemBold: TextStyle = TextStyle(
        fontSize = sizes.font.s,
        fontWeight = FontWeight.Bold,
        lineHeight = sizes.lineHeight.s_110,
        fontFamily = systemFontFamily
    ),
    val xs_110_System: TextStyle = TextStyle(
        fontSize = sizes.font.xs,
        fontWeight = FontWeight.Normal,
        lineHeight = sizes.lineHeight.xs_110,
        fontFamily = systemFontFamily
    ),
    val xs_130_System: TextStyle = TextStyle(
        fontSize = sizes.font.xs,
        fontWeight = FontWeight.Normal,
        lineHeight = sizes.lineHeight.xs_130,
        fontFamily = systemFontFamily
    ),
    xs_150_System: TextStyle = TextStyle(
        fontSize = sizes.font.xs,
        fontWeight = FontWeight.Normal,
        lineHeight = sizes.lineHeight.xs_150,
        fontFamily = systemFontFamily
    ),
    val xs_110_SystemSemi: TextStyle = TextStyle(
        fontSize = sizes.font.xs,
        fontWeight = FontWeight.Medium,
        lineHeight = sizes.lineHeight.xs_110,
        fontFamily = systemFontFamily
    ),
    val xs_130_SystemSemi: TextStyle = TextStyle(
        fontSize = sizes.font.xs,
        fontWeight = FontWeight.Medium,
        lineHeight = sizes.lineHeight.xs_130,
        fontFamily = systemFontFamily
    ),
    xs_150_SystemSemi: TextStyle = TextStyle(
        fontSize = sizes.font.xs,
        fontWeight = FontWeight.Medium,
        lineHeight = sizes.lineHeight.xs_150,
        fontFamily = systemFontFamily
    ),
    val xs_110_SystemSemiBold: TextStyle = TextStyle(
        fontSize = sizes.font.xs,
        fontWeight = FontWeight.SemiBold,
        lineHeight = sizes.lineHeight.xs_110,
        fontFamily = systemFontFamily
    ),
    val xs_110_SystemBold: TextStyle = TextStyle(
        fontSize = sizes.font.xs,
        fontWeight = FontWeight.Bold,
        lineHeight = sizes.lineHeight.xs_110,
        fontFamily = systemFontFamily
    ),
    xs_130_SystemBold: TextStyle = TextStyle(
        fontSize = sizes.font.xs,
        fontWeight = FontWeight.Bold,
        lineHeight = sizes.lineHeight.xs_130,
        fontFamily = systemFontFamily
    ),
    xs_150_SystemBold: TextStyle = TextStyle(
        fontSize = sizes.font.xs,
        fontWeight = FontWeight.Bold,
        lineHeight = sizes.lineHeight.xs_150,
        fontFamily = systemFontFamily
    ),
    val xs_130_SystemSemiBold: TextStyle = TextStyle(
        fontSize = sizes.font.xs,
        fontWeight = FontWeight.SemiBold,
        lineHeight = sizes.lineHeight.xs_130,
        fontFamily = systemFontFamily
    ),
    val xs2_130_System: TextStyle = TextStyle(
        fontSize = sizes.font.xs2,
        fontWeight = FontWeight.Normal,
        lineHeight = sizes.lineHeight.xs2_130,
        fontFamily = systemFontFamily
    ),
    xs2_130_SystemBold: TextStyle = TextStyle(
        fontSize = sizes.font.xs2,
        fontWeight = FontWeight.Bold,
        lineHeight = sizes.lineHeight.xs2_130,
        fontFamily = systemFontFamily
    ),
    val xs2_130_SystemSemiBold: TextStyle = TextStyle(
        fontSize = sizes.font.xs2,
        fontWeight = FontWeight.SemiBold,
        lineHeight = sizes.lineHeight.xs2_130,
        fontFamily = systemFontFamily
    ),
    val xs2_110_SystemSemi: TextStyle = TextStyle(
        fontSize = sizes.font.xs2,
        fontWeight = FontWeight.Medium,
        lineHeight = sizes.lineHeight.xs2_110,
        fontFamily = systemFontFamily
    ),
    val xs2_110_SystemCondensed: TextStyle = TextStyle(
        fontSize = sizes.font.xs2,
        fontWeight = FontWeight.Medium,
        lineHeight = sizes.lineHeight.xs2_110,
        fontFamily = systemCondensedFontFamily
    ),
    val xs3System: TextStyle = TextStyle(
        fontSize = sizes.font.xs3,
        fontWeight = FontWeight.Normal,
        lineHeight = sizes.lineHeight.xs3_130,
        fontFamily = systemFontFamily
    ),
    val xs3_130_Black: TextStyle = TextStyle(
        fontSize = sizes.font.xs3,
        fontWeight = FontWeight.Black,
        lineHeight = sizes.lineHeight.xs3_130,
        fontFamily = systemFontFamily
    ),
    navigationBar: TextStyle = TextStyle(
        fontSize = sizes.font.navigationBar,
        fontWeight = FontWeight.Medium,
        lineHeight = sizes.lineHeight.navigationBar,
        fontFamily = systemFontFamily
    ),
    val urlStyle: UrlStyle = UrlStyle(colors.brand.interaction),
    /**
     * The font resource of the competition's display face, for views that set a typeface
     * themselves; null where the theme has none.
     */
    val fontResId: Int? = null,
) {
    // The styles above by the roles the screens name them with.

    val body: TextStyle get() = m_130_System
    // body, bodyText, message, inputText, bodyM and bodyRegular all return the same m_130_System
    // instance. Passing a different m_130_System to the constructor therefore restyles all six at
    // once. Because these are getters over val properties, each read returns that stored object
    // and allocates nothing.
    val bodyText: TextStyle get() = m_130_System
    // The weight is FontWeight.Medium, with the same sizes.font.m and sizes.lineHeight.m_130 as
    // body. subtitle, menuItem, teamTitle and emphasized resolve to this same instance.
    val bodyMedium: TextStyle get() = m_130_SystemSemi
    // s_130_System backs eight roles: bodySmall, tooltipText, subtitlePlain, headerSubtitle,
    // subtitleText, headerDescription, stepDescription and subtitleStyle. A change to that one
    // constructor argument reaches all of them.
    val bodySmall: TextStyle get() = s_130_System
    // The only difference from body is the line height, which is sizes.lineHeight.m_150 instead of
    // m_130. p and x16H24 return this same instance.
    val paragraph: TextStyle get() = m_150_System
    // l_130_SystemBold backs title, heading, header, headerTitle, cardHeadline, pickTeamTitle,
    // titleText and headlineSmall. It uses sizes.font.l with Bold weight and the l_130 line
    // height.
    val title: TextStyle get() = l_130_SystemBold
    // m_130_SystemBold is the most shared style here. titleSmall, cardTitle, listTitle,
    // accordionTitle, bodyEmphasis, clubTitle, favouriteTitle, t1ItemHeadlineL, titleHighlighted,
    // bodyBold, bodyStrong, stepTitle and titleStyle all read it. It differs from body only in
    // FontWeight.Bold.
    val titleSmall: TextStyle get() = m_130_SystemBold
    // Only this role reads an xl3 style. It gives callers xl3SystemBold: sizes.font.xl3, Bold,
    // sizes.lineHeight.xl3_110 and systemFontFamily.
    val headline: TextStyle get() = xl3SystemBold
    val heading: TextStyle get() = l_130_SystemBold
    val subtitle: TextStyle get() = m_130_SystemSemi
    // xs_130_System backs caption, keyEventText, statLabel, footer, footerSubtitle, cardFooter,
    // playerSubtitle, bodyXs, matchDate, playerRole, compactSubtitle and legend. That is twelve
    // roles, all on the same object.
    val caption: TextStyle get() = xs_130_System
    val message: TextStyle get() = m_130_System
    val keyEventText: TextStyle get() = xs_130_System
    // s_110_SystemBold backs scoreMinimum, buttonLabel, scoreLabel, action, actionLabel,
    // buttonSmall, miniStandingsTitle, compactTitle, matchTime and groupHeader. It pairs
    // sizes.font.s and sizes.lineHeight.s_110 with Bold weight.
    val scoreMinimum: TextStyle get() = s_110_SystemBold
    // footnote, xxSmall and disclaimer share xs2_130_System, which is the xs2 font size at Normal
    // weight.
    val footnote: TextStyle get() = xs2_130_System
    // label, playerName and footerTitle share s_130_SystemSemi, which is the s font size at
    // FontWeight.Medium with the s_130 line height.
    val label: TextStyle get() = s_130_SystemSemi
    // xs_110_SystemSemi backs fourteen roles: labelSmall, countryCode, durationLabel,
    // kicker1Secondary, positionLabel, tagLabel, minute, minuteLabel, matchHeader, positionName,
    // miniStandingsRank, miniStandingsTeam, formGuideLabel and stepLabel.
    val labelSmall: TextStyle get() = xs_110_SystemSemi
    // Reading button returns the m_110_SystemBold property. Unless the constructor received
    // another style, that property is TextStyle(fontSize = sizes.font.m, fontWeight = Bold,
    // lineHeight = sizes.lineHeight.m_110, fontFamily = systemFontFamily). statValue, valueText,
    // value, upcomingTitle, penaltyScore and largePenaltyTextStyle return the same object.
    val button: TextStyle get() = m_110_SystemBold
    val buttonLabel: TextStyle get() = s_110_SystemBold
    val cardTitle: TextStyle get() = m_130_SystemBold
    // sectionTitle, scoreMedium and toolbarTitle share l_110_SystemBold. It differs from title
    // only in using sizes.lineHeight.l_110 where title uses l_130.
    val sectionTitle: TextStyle get() = l_110_SystemBold
    // teamName and selectorTitle share m_110_SystemSemi, which is the m font size at
    // FontWeight.Medium with the m_110 line height.
    val teamName: TextStyle get() = m_110_SystemSemi
    val playerName: TextStyle get() = s_130_SystemSemi
    // s_110_SystemSemi backs tabLabel, headerLabel, tab, chip, showMore, dateHeader, labelMedium,
    // selector, teamNameMin, teamNameMinimum, upcoming, tabTitle and linkLabel. That is thirteen
    // roles.
    val tabLabel: TextStyle get() = s_110_SystemSemi
    // score, countdown, scoreLarge and scorePlaceholder share xl_110_SystemBold, which is
    // sizes.font.xl at Bold weight with the xl_110 line height.
    val score: TextStyle get() = xl_110_SystemBold
    val scoreLabel: TextStyle get() = s_110_SystemBold
    val header: TextStyle get() = l_130_SystemBold
    val headerTitle: TextStyle get() = l_130_SystemBold
    val headerLabel: TextStyle get() = s_110_SystemSemi
    val listTitle: TextStyle get() = m_130_SystemBold
    val accordionTitle: TextStyle get() = m_130_SystemBold
    val menuItem: TextStyle get() = m_130_SystemSemi
    val tab: TextStyle get() = s_110_SystemSemi
    val action: TextStyle get() = s_110_SystemBold
    val actionLabel: TextStyle get() = s_110_SystemBold
    val statLabel: TextStyle get() = xs_130_System
    val statValue: TextStyle get() = m_110_SystemBold
    val countryCode: TextStyle get() = xs_110_SystemSemi
    val countdown: TextStyle get() = xl_110_SystemBold
    val tooltipText: TextStyle get() = s_130_System
    val inputText: TextStyle get() = m_130_System
    val footer: TextStyle get() = xs_130_System
    val footerTitle: TextStyle get() = s_130_SystemSemi
    val footerSubtitle: TextStyle get() = xs_130_System
    // This role gives the xs font size at FontWeight.SemiBold. A TextStyle carries no letter-case
    // setting, so any upper-casing has to be applied to the string itself.
    val uppercasePlex12: TextStyle get() = xs_110_SystemSemiBold
    val p: TextStyle get() = m_150_System
    val x16H24: TextStyle get() = m_150_System
    val subtitlePlain: TextStyle get() = s_130_System
    val cardFooter: TextStyle get() = xs_130_System
    val playerSubtitle: TextStyle get() = xs_130_System
    // This is the only role that reads xs_130_SystemSemi. It is caption's size and line height at
    // FontWeight.Medium.
    val captionMain: TextStyle get() = xs_130_SystemSemi
    val durationLabel: TextStyle get() = xs_110_SystemSemi
    val kicker1Secondary: TextStyle get() = xs_110_SystemSemi
    val positionLabel: TextStyle get() = xs_110_SystemSemi
    val tagLabel: TextStyle get() = xs_110_SystemSemi
    val chip: TextStyle get() = s_110_SystemSemi
    val showMore: TextStyle get() = s_110_SystemSemi
    val dateHeader: TextStyle get() = s_110_SystemSemi
    val buttonSmall: TextStyle get() = s_110_SystemBold
    // h7, labelBold and titleXs share s_130_SystemBold. It differs from bodySmall only in Bold
    // weight.
    val h7: TextStyle get() = s_130_SystemBold
    val labelBold: TextStyle get() = s_130_SystemBold
    val titleXs: TextStyle get() = s_130_SystemBold
    val selectorTitle: TextStyle get() = m_110_SystemSemi
    val teamTitle: TextStyle get() = m_130_SystemSemi
    val valueText: TextStyle get() = m_110_SystemBold
    val bodyEmphasis: TextStyle get() = m_130_SystemBold
    val clubTitle: TextStyle get() = m_130_SystemBold
    val favouriteTitle: TextStyle get() = m_130_SystemBold
    val t1ItemHeadlineL: TextStyle get() = m_130_SystemBold
    val titleHighlighted: TextStyle get() = m_130_SystemBold
    val cardHeadline: TextStyle get() = l_130_SystemBold
    val pickTeamTitle: TextStyle get() = l_130_SystemBold
    val titleText: TextStyle get() = l_130_SystemBold
    // titleLarge and headlineMedium share xl_130_SystemBold. It differs from score only in using
    // the xl_130 line height in place of xl_110.
    val titleLarge: TextStyle get() = xl_130_SystemBold
    val xxSmall: TextStyle get() = xs2_130_System
    // badge and badgeLabel share xs2_130_SystemSemiBold, which is footnote's size and line height
    // at FontWeight.SemiBold.
    val badge: TextStyle get() = xs2_130_SystemSemiBold
    val badgeLabel: TextStyle get() = xs2_130_SystemSemiBold
    val bodyXs: TextStyle get() = xs_130_System
    val minute: TextStyle get() = xs_110_SystemSemi
    val minuteLabel: TextStyle get() = xs_110_SystemSemi
    // liveLabel, goalLabel, miniStandingsScore, indicatorNumber and labelSmallBold share
    // xs_110_SystemBold. It is labelSmall's size and line height at Bold weight.
    val liveLabel: TextStyle get() = xs_110_SystemBold
    val goalLabel: TextStyle get() = xs_110_SystemBold
    val matchDate: TextStyle get() = xs_130_System
    val matchHeader: TextStyle get() = xs_110_SystemSemi
    val playerRole: TextStyle get() = xs_130_System
    val positionName: TextStyle get() = xs_110_SystemSemi
    val miniStandingsRank: TextStyle get() = xs_110_SystemSemi
    val miniStandingsScore: TextStyle get() = xs_110_SystemBold
    val miniStandingsTeam: TextStyle get() = xs_110_SystemSemi
    val miniStandingsTitle: TextStyle get() = s_110_SystemBold
    // This is the only role that reads xs2_110_SystemSemi. Its counterpart largePenaltyTextStyle
    // reads m_110_SystemBold, so the two differ in font size, line height and weight.
    val smallPenaltyTextStyle: TextStyle get() = xs2_110_SystemSemi
    val compactSubtitle: TextStyle get() = xs_130_System
    val compactTitle: TextStyle get() = s_110_SystemBold
    val labelMedium: TextStyle get() = s_110_SystemSemi
    val selector: TextStyle get() = s_110_SystemSemi
    val teamNameMin: TextStyle get() = s_110_SystemSemi
    val teamNameMinimum: TextStyle get() = s_110_SystemSemi
    val upcoming: TextStyle get() = s_110_SystemSemi
    val matchTime: TextStyle get() = s_110_SystemBold
    val headerSubtitle: TextStyle get() = s_130_System
    val subtitleText: TextStyle get() = s_130_System
    val bodyM: TextStyle get() = m_130_System
    val emphasized: TextStyle get() = m_130_SystemSemi
    val bodyBold: TextStyle get() = m_130_SystemBold
    val value: TextStyle get() = m_110_SystemBold
    val upcomingTitle: TextStyle get() = m_110_SystemBold
    val penaltyScore: TextStyle get() = m_110_SystemBold
    val largePenaltyTextStyle: TextStyle get() = m_110_SystemBold
    val scoreMedium: TextStyle get() = l_110_SystemBold
    val scoreLarge: TextStyle get() = xl_110_SystemBold
    val scorePlaceholder: TextStyle get() = xl_110_SystemBold
    val legend: TextStyle get() = xs_130_System
    val formGuideLabel: TextStyle get() = xs_110_SystemSemi
    val tabTitle: TextStyle get() = s_110_SystemSemi
    val bodyRegular: TextStyle get() = m_130_System
    val bodyStrong: TextStyle get() = m_130_SystemBold
    val indicatorNumber: TextStyle get() = xs_110_SystemBold
    val labelSmallBold: TextStyle get() = xs_110_SystemBold
    val headlineSmall: TextStyle get() = l_130_SystemBold
    val headlineMedium: TextStyle get() = xl_130_SystemBold
    val groupHeader: TextStyle get() = s_110_SystemBold
    val headerDescription: TextStyle get() = s_130_System
    val linkLabel: TextStyle get() = s_110_SystemSemi
    val disclaimer: TextStyle get() = xs2_130_System
    val stepLabel: TextStyle get() = xs_110_SystemSemi
    val stepTitle: TextStyle get() = m_130_SystemBold
    val stepDescription: TextStyle get() = s_130_System
    val titleStyle: TextStyle get() = m_130_SystemBold
    val subtitleStyle: TextStyle get() = s_130_System
    // The last role in the list points at l_110_SystemBold, the same instance as sectionTitle and
    // scoreMedium. Restyling any one of the three through the constructor restyles all of them.
    val toolbarTitle: TextStyle get() = l_110_SystemBold

    /**
     * Running text in the colour of links.
     */
    val link: TextStyle get() = m_130_System.copy(color = urlStyle.textColor)
}
