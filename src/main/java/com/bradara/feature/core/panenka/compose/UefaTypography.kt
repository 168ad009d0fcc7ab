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
    val urlStyle: UrlStyle = UrlStyle(colors.brand.interaction)
) {
    /** The text styles under the role names that screens use, each one of the styles above. */
    val body get() = m_130_System
    val bodyRegular get() = m_130_System
    val bodyLarge get() = m_130_System
    val bodyText get() = m_130_System
    val bodyM get() = m_130_System
    val paragraph get() = m_130_System
    val paragraphDefault get() = m_130_System
    val inputText get() = m_130_System
    val message get() = m_130_System
    val x16H24 get() = m_150_System
    val bodyMedium get() = s_130_System
    val tooltipText get() = s_130_System
    val stepDescription get() = s_130_System
    val disclaimer get() = s_130_System
    val subtitlePlain get() = s_130_System
    val caption get() = xs_130_System
    val bodySmall get() = xs_130_System
    val bodyXs get() = xs_130_System
    val footnote get() = xs_130_System
    val footer get() = xs_130_System
    val footerSubtitle get() = xs_130_System
    val captionMain get() = xs_130_System
    val cardFooter get() = xs_130_System
    val legend get() = xs_130_System
    val compactSubtitle get() = xs_130_System
    val headerDescription get() = xs_130_System
    val statLabel get() = xs_110_System
    val xxSmall get() = xs_110_System
    val playerRole get() = xs_110_System
    val positionLabel get() = xs_110_System
    val durationLabel get() = xs_110_System
    val formGuideLabel get() = xs_110_System
    val subtitle get() = m_130_SystemSemi
    val emphasized get() = m_130_SystemSemi
    val bodyEmphasis get() = m_130_SystemSemi
    val subtitleText get() = m_130_SystemSemi
    val bodyBold get() = m_130_SystemBold
    val bodyStrong get() = m_130_SystemBold
    val bold get() = m_130_SystemBold
    val title get() = l_110_SystemBold
    val heading get() = l_110_SystemBold
    val headerTitle get() = l_110_SystemBold
    val statValue get() = l_110_SystemBold
    val titleText get() = l_110_SystemBold
    val appBarTitle get() = l_110_SystemBold
    val h5 get() = l_110_SystemBold
    val stepTitle get() = l_110_SystemBold
    val titleMedium get() = l_110_SystemSemi
    val titleLarge get() = xl_110_SystemBold
    val h4 get() = xl_110_SystemBold
    val cardTitle get() = m_110_SystemBold
    val h7 get() = m_110_SystemBold
    val cardHeadline get() = m_110_SystemBold
    val titleHighlighted get() = m_110_SystemBold
    val titleSmall get() = m_110_SystemSemi
    val teamName get() = m_110_SystemSemi
    val playerName get() = m_110_SystemSemi
    val listTitle get() = m_110_SystemSemi
    val accordionTitle get() = m_110_SystemSemi
    val tabTitle get() = m_110_SystemSemi
    val selectorTitle get() = m_110_SystemSemi
    val clubTitle get() = m_110_SystemSemi
    val favouriteTitle get() = m_110_SystemSemi
    val teamTitle get() = m_110_SystemSemi
    val pickTeamTitle get() = m_110_SystemSemi
    val upcomingTitle get() = m_110_SystemSemi
    val compactTitle get() = m_110_SystemSemi
    val miniStandingsTitle get() = m_110_SystemSemi
    val groupHeader get() = m_110_SystemSemi
    val sectionHeader get() = m_110_SystemSemi
    val dateHeader get() = m_110_SystemSemi
    val matchHeader get() = m_110_SystemSemi
    val header get() = m_110_SystemSemi
    val menuItem get() = m_110_System
    val selector get() = m_110_System
    val value get() = m_110_System
    val valueText get() = m_110_System
    val sectionTitle get() = l_110_CompetitionBold
    val scoreMedium get() = l_110_CompetitionBold
    val headlineSmall get() = l_110_CompetitionBold
    val sponsorBarTitle get() = l_110_CompetitionBold
    val miniStandingsScore get() = l_110_CompetitionBold
    val headline get() = xl_110_CompetitionBold
    val score get() = xl_110_CompetitionBold
    val scorePlaceholder get() = xl_110_CompetitionBold
    val headlineMedium get() = xl_110_CompetitionBold
    val countdown get() = xl_110_CompetitionBold
    val largePenaltyTextStyle get() = xl_110_CompetitionBold
    val t1ItemHeadlineL get() = xl_110_CompetitionBold
    val scoreLarge get() = xl2_110_CompetitionBold
    val scoreMinimum get() = m_110_CompetitionBold
    val smallPenaltyTextStyle get() = m_110_CompetitionBold
    val penaltyScore get() = m_110_CompetitionBold
    val label get() = s_110_SystemSemi
    val labelMedium get() = s_110_SystemSemi
    val tabLabel get() = s_110_SystemSemi
    val tab get() = s_110_SystemSemi
    val actionLabel get() = s_110_SystemSemi
    val action get() = s_110_SystemSemi
    val chip get() = s_110_SystemSemi
    val footerTitle get() = s_110_SystemSemi
    val linkLabel get() = s_110_SystemSemi
    val showMore get() = s_110_SystemSemi
    val loadingLabel get() = s_110_SystemSemi
    val cityLabel get() = s_110_SystemSemi
    val positionName get() = s_110_SystemSemi
    val matchTime get() = s_110_SystemSemi
    val minute get() = s_110_SystemSemi
    val goalLabel get() = s_110_SystemSemi
    val keyEventText get() = s_110_SystemSemi
    val scoreLabel get() = s_110_SystemSemi
    val miniStandingsTeam get() = s_110_SystemSemi
    val link get() = s_130_SystemSemi
    val button get() = s_110_SystemBold
    val buttonLabel get() = s_110_SystemBold
    val indicatorNumber get() = s_110_SystemBold
    val actionButton get() = s_110_SystemBold
    val labelBold get() = s_110_SystemBold
    val miniStandingsRank get() = s_110_SystemBold
    val buttonSmall get() = xs_110_SystemBold
    val buttonCompact get() = xs_110_SystemBold
    val labelSmallBold get() = xs_110_SystemBold
    val badge get() = xs_110_SystemBold
    val badgeLabel get() = xs_110_SystemBold
    val liveLabel get() = xs_110_SystemBold
    val labelSmall get() = xs_110_SystemSemi
    val headerLabel get() = xs_110_SystemSemi
    val countryCode get() = xs_110_SystemSemi
    val tagLabel get() = xs_110_SystemSemi
    val stepLabel get() = xs_110_SystemSemi
    val minuteLabel get() = xs_110_SystemSemi
    val matchDate get() = xs_110_SystemSemi
    val playerSubtitle get() = xs_110_SystemSemi
    val headerSubtitle get() = xs_110_SystemSemi
    val kicker1Secondary get() = xs_110_SystemSemi
    val uppercasePlex12 get() = xs_110_SystemSemi
    val upcoming get() = xs_110_SystemSemi
    val teamNameMin get() = xs_110_SystemSemi
    val teamNameMinimum get() = xs_110_SystemSemi
}
