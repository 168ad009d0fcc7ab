/*
 * Builds a fixed set of Compose text styles from one size table, UefaSizes, which supplies both
 * the font size and the line height of each style. Every style is a constructor parameter with a
 * default value, so all defaults are computed once, when the object is created, from the sizes
 * passed in. The sizes argument is a plain parameter and not a property, so it is not kept after
 * construction. Each default reads only `sizes` and never another style, so passing one style by
 * name changes just that style. For example, `UefaTypography(sizes, m_110_System = custom)` still
 * gives the usual `m_130_System`.
 */
package com.bradara.android.core.theme.compose

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextIndent
import com.bradara.feature.core.panenka.compose.roboto

/**
 * Each name holds a size token, then usually a line-height percentage and a variant; in most
 * styles that number matches the line-height token it reads, so `xl_130_SystemSemi` uses
 * `sizes.font.xl` with `sizes.lineHeight.xl_130`. "System" styles set `fontFamily = roboto`, while
 * most "Competition" styles set no family, so the family falls back to whatever the style is
 * merged with; `s_130_CompetitionSemiBold` is the one that sets roboto and uses
 * `FontWeight.SemiBold`. "Semi" names map to `FontWeight.Medium`, not SemiBold.
 * `competitionBoldFontId` defaults to 0, is nullable, and nothing in this class reads it.
 */
class UefaTypography(
    sizes: UefaSizes,
    val competitionBoldFontId: Int? = 0,

    val xl4SystemBold: TextStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = sizes.font.xl4,
        lineHeight = sizes.lineHeight.xl4_110,
        fontFamily = roboto
    ),

    val xl4CompetitionBold: TextStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = sizes.font.xl4,
        lineHeight = sizes.lineHeight.xl4_110
        ),

    val xl3SystemBold: TextStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = sizes.font.xl3,
        lineHeight = sizes.lineHeight.xl3_110,
        fontFamily = roboto
        ),

    val xl3CompetitionBold: TextStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = sizes.font.xl3,
        lineHeight = sizes.lineHeight.xl3_110,
        textIndent = TextIndent.None
        ),

    val xl2_130_System: TextStyle = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = sizes.font.xl2,
        lineHeight = sizes.lineHeight.xl2_130,
        fontFamily = roboto
        ),

    val xl2_110_System: TextStyle = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = sizes.font.xl2,
        lineHeight = sizes.lineHeight.xl2_110,
        fontFamily = roboto
    ),

    val xl2_110_SystemSemi: TextStyle = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = sizes.font.xl2,
        lineHeight = sizes.lineHeight.xl2_110,
        fontFamily = roboto
    ),

    val xl2_130_SystemBold: TextStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = sizes.font.xl2,
        lineHeight = sizes.lineHeight.xl2_130,
        fontFamily = roboto
    ),

    val xl2_110_SystemBold: TextStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = sizes.font.xl2,
        lineHeight = sizes.lineHeight.xl2_110,
        fontFamily = roboto
    ),

    val xl2_130_Competition: TextStyle = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = sizes.font.xl2,
        lineHeight = sizes.lineHeight.xl2_130
    ),

    val xl2_110_CompetitionBold: TextStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = sizes.font.xl2,
        lineHeight = sizes.lineHeight.xl2_110
    ),

    val xl_150_System: TextStyle = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = sizes.font.xl,
        lineHeight = sizes.lineHeight.xl_150,
        fontFamily = roboto
    ),

    val xl_130_System: TextStyle = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = sizes.font.xl,
        lineHeight = sizes.lineHeight.xl_130,
        fontFamily = roboto
    ),

    val xl_110_System: TextStyle = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = sizes.font.xl,
        lineHeight = sizes.lineHeight.xl_110,
        fontFamily = roboto
    ),

    val xl_150_SystemSemi: TextStyle = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = sizes.font.xl,
        lineHeight = sizes.lineHeight.xl_150,
        fontFamily = roboto
    ),

    val xl_130_SystemSemi: TextStyle = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = sizes.font.xl,
        lineHeight = sizes.lineHeight.xl_130,
        fontFamily = roboto
    ),

    val xl_110_SystemSemi: TextStyle = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = sizes.font.xl,
        lineHeight = sizes.lineHeight.xl_110,
        fontFamily = roboto
    ),

    val xl_150_SystemBold: TextStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = sizes.font.xl,
        lineHeight = sizes.lineHeight.xl_150,
        fontFamily = roboto
    ),

    val xl_130_SystemBold: TextStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = sizes.font.xl,
        lineHeight = sizes.lineHeight.xl_130,
        fontFamily = roboto
    ),

    val xl_110_SystemBold: TextStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = sizes.font.xl,
        lineHeight = sizes.lineHeight.xl_110,
        fontFamily = roboto
    ),

    val xl_150_CompetitionBold: TextStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = sizes.font.xl,
        lineHeight = sizes.lineHeight.xl_150,
    ),

    val xl_130_CompetitionBold: TextStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = sizes.font.xl,
        lineHeight = sizes.lineHeight.xl_130,
    ),

    val xl_110_CompetitionBold: TextStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = sizes.font.xl,
        lineHeight = sizes.lineHeight.xl_110,
    ),

    val l_150_System: TextStyle = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = sizes.font.l,
        lineHeight = sizes.lineHeight.l_150,
        fontFamily = roboto
    ),

    val l_130_System: TextStyle = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = sizes.font.l,
        lineHeight = sizes.lineHeight.l_150,
        fontFamily = roboto
    ),

    val l_110_System: TextStyle = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = sizes.font.l,
        lineHeight = sizes.lineHeight.l_150,
        fontFamily = roboto
    ),

    val l_150_SystemSemi: TextStyle = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = sizes.font.l,
        lineHeight = sizes.lineHeight.l_150,
        fontFamily = roboto
    ),

    val l_130_SystemSemi: TextStyle = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = sizes.font.l,
        lineHeight = sizes.lineHeight.l_130,
        fontFamily = roboto
    ),

    val l_110_SystemSemi: TextStyle = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = sizes.font.l,
        lineHeight = sizes.lineHeight.l_110,
        fontFamily = roboto
    ),

    val l_150_SystemBold: TextStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = sizes.font.l,
        lineHeight = sizes.lineHeight.l_150,
        fontFamily = roboto
    ),

    val l_130_SystemBold: TextStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = sizes.font.l,
        lineHeight = sizes.lineHeight.l_130,
        fontFamily = roboto
    ),

    val l_110_SystemBold: TextStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = sizes.font.l,
        lineHeight = sizes.lineHeight.l_110,
        fontFamily = roboto
    ),

    val l_150_CompetitionBold: TextStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = sizes.font.l,
        lineHeight = sizes.lineHeight.l_150,
    ),

    val l_130_CompetitionBold: TextStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = sizes.font.l,
        lineHeight = sizes.lineHeight.l_130,
    ),

    val l_110_CompetitionBold: TextStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = sizes.font.l,
        lineHeight = sizes.lineHeight.l_110,
    ),

    val m_150_System: TextStyle = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = sizes.font.m,
        lineHeight = sizes.lineHeight.m_150,
        fontFamily = roboto
    ),

    val m_130_System: TextStyle = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = sizes.font.m,
        lineHeight = sizes.lineHeight.m_130,
        fontFamily = roboto
    ),

    val m_130_CompetitionRegular: TextStyle = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = sizes.font.m,
        lineHeight = sizes.lineHeight.l_130
    ),

    val m_110_System: TextStyle = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = sizes.font.m,
        lineHeight = sizes.lineHeight.m_110,
        fontFamily = roboto
    ),

    val m_150_SystemSemi: TextStyle = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = sizes.font.m,
        lineHeight = sizes.lineHeight.m_150,
        fontFamily = roboto
    ),

    val m_130_SystemSemi: TextStyle = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = sizes.font.m,
        lineHeight = sizes.lineHeight.m_130,
        fontFamily = roboto
    ),

    val m_110_SystemSemi: TextStyle = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = sizes.font.m,
        lineHeight = sizes.lineHeight.m_110,
        fontFamily = roboto
    ),

    val m_150_SystemBold: TextStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = sizes.font.m,
        lineHeight = sizes.lineHeight.m_150,
        fontFamily = roboto
    ),

    val m_130_SystemBold: TextStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = sizes.font.m,
        lineHeight = sizes.lineHeight.m_130,
        fontFamily = roboto
    ),

    val m_110_SystemBold: TextStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = sizes.font.m,
        lineHeight = sizes.lineHeight.m_110,
        fontFamily = roboto
    ),

    val s_130_CompetitionSemiBold: TextStyle = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontSize = sizes.font.s,
        lineHeight = sizes.lineHeight.s_130,
        fontFamily = roboto
    ),

    val s_150_System: TextStyle = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = sizes.font.s,
        lineHeight = sizes.lineHeight.s_150,
        fontFamily = roboto
    ),

    val s_130_System: TextStyle = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = sizes.font.s,
        lineHeight = sizes.lineHeight.s_130,
        fontFamily = roboto
    ),

    val s_110_System: TextStyle = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = sizes.font.s,
        lineHeight = sizes.lineHeight.s_110,
        fontFamily = roboto
    ),

    val s_150_SystemSemi: TextStyle = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = sizes.font.s,
        lineHeight = sizes.lineHeight.s_150,
        fontFamily = roboto
    ),

    val s_130_SystemSemi: TextStyle = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = sizes.font.s,
        lineHeight = sizes.lineHeight.s_130,
        fontFamily = roboto
    ),

    val s_110_SystemSemi: TextStyle = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = sizes.font.s,
        lineHeight = sizes.lineHeight.s_110,
        fontFamily = roboto

    ),

    val s_150_SystemBold: TextStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = sizes.font.s,
        lineHeight = sizes.lineHeight.s_150,
        fontFamily = roboto
    ),

    val s_130_SystemBold: TextStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = sizes.font.s,
        lineHeight = sizes.lineHeight.s_130,
        fontFamily = roboto
    ),

    val s_110_SystemBold: TextStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = sizes.font.s,
        lineHeight = sizes.lineHeight.s_110,
        fontFamily = roboto
    ),

    val xs_110_System: TextStyle = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = sizes.font.xs,
        lineHeight = sizes.lineHeight.xs_110,
        fontFamily = roboto
    ),

    val xs_130_System: TextStyle = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = sizes.font.xs,
        lineHeight = sizes.lineHeight.xs_130,
        fontFamily = roboto
    ),

    val xs_150_System: TextStyle = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = sizes.font.xs,
        lineHeight = sizes.lineHeight.xs_150,
        fontFamily = roboto
    ),

    val xs_110_SystemSemi: TextStyle = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = sizes.font.xs,
        lineHeight = sizes.lineHeight.xs_110,
        fontFamily = roboto
    ),

    val xs_130_SystemSemi: TextStyle = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = sizes.font.xs,
        lineHeight = sizes.lineHeight.xs_130,
        fontFamily = roboto
    ),

    val xs_150_SystemSemi: TextStyle = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = sizes.font.xs,
        lineHeight = sizes.lineHeight.xs_150,
        fontFamily = roboto
    ),

    val xs_110_SystemBold: TextStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = sizes.font.xs,
        lineHeight = sizes.lineHeight.xs_110,
        fontFamily = roboto
    ),

    val xs_130_SystemBold: TextStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = sizes.font.xs,
        lineHeight = sizes.lineHeight.xs_130,
        fontFamily = roboto

    ),

    val xs_150_SystemBold: TextStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = sizes.font.xs,
        lineHeight = sizes.lineHeight.xs_150,
        fontFamily = roboto
    ),

    val xs2_130_System: TextStyle = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = sizes.font.xs2,
        lineHeight = sizes.lineHeight.xs2_130,
        fontFamily = roboto
    ),

    val xs2_130_SystemBold: TextStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = sizes.font.xs2,
        lineHeight = sizes.lineHeight.xs2_130,
        fontFamily = roboto
    ),

    val xs2_110_SystemSemi: TextStyle = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = sizes.font.xs2,
        lineHeight = sizes.lineHeight.xs2_110,
        fontFamily = roboto
    ),

    val xs3System: TextStyle = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = sizes.font.xs3,
        lineHeight = sizes.lineHeight.xs3_130,
        fontFamily = roboto
    ),

    val navigationBar: TextStyle = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = sizes.font.navigationBar,
        lineHeight = sizes.lineHeight.navigationBar,
        fontFamily = roboto

    )
)
