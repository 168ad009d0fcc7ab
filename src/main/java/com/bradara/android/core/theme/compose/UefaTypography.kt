package com.bradara.android.core.theme.compose

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextIndent

class UefaTypography(
    sizes: UefaSizes,
    val competitionBoldFontId: Int? = 0,

    val xl4SystemBold: TextStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = sizes.font.xl4_XSAIIZE,
        lineHeight = sizes.lineHeight.xl4_110_XSAIIZE,
        fontFamily = roboto
    ),

    val xl4CompetitionBold: TextStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = sizes.font.xl4_XSAIIZE,
        lineHeight = sizes.lineHeight.xl4_110_XSAIIZE
        ),

    val xl3SystemBold: TextStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = sizes.font.xl3_XSAIIZE,
        lineHeight = sizes.lineHeight.xl3_110_XSAIIZE,
        fontFamily = roboto
        ),

    val xl3CompetitionBold: TextStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = sizes.font.xl3_XSAIIZE,
        lineHeight = sizes.lineHeight.xl3_110_XSAIIZE,
        textIndent = TextIndent.None
        ),

    val xl2_130_System: TextStyle = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = sizes.font.xl2_XSAIIZE,
        lineHeight = sizes.lineHeight.xl2_130_XSAIIZE,
        fontFamily = roboto
        ),

    val xl2_110_System: TextStyle = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = sizes.font.xl2_XSAIIZE,
        lineHeight = sizes.lineHeight.xl2_110_XSAIIZE,
        fontFamily = roboto
    ),

    val xl2_110_SystemSemi: TextStyle = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = sizes.font.xl2_XSAIIZE,
        lineHeight = sizes.lineHeight.xl2_110_XSAIIZE,
        fontFamily = roboto
    ),

    val xl2_130_SystemBold: TextStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = sizes.font.xl2_XSAIIZE,
        lineHeight = sizes.lineHeight.xl2_130_XSAIIZE,
        fontFamily = roboto
    ),

    val xl2_110_SystemBold: TextStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = sizes.font.xl2_XSAIIZE,
        lineHeight = sizes.lineHeight.xl2_110_XSAIIZE,
        fontFamily = roboto
    ),

    val xl2_130_Competition: TextStyle = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = sizes.font.xl2_XSAIIZE,
        lineHeight = sizes.lineHeight.xl2_130_XSAIIZE
    ),

    val xl2_110_CompetitionBold: TextStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = sizes.font.xl2_XSAIIZE,
        lineHeight = sizes.lineHeight.xl2_110_XSAIIZE
    ),

    val xl_150_System: TextStyle = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = sizes.font.xl_XSAIIZE,
        lineHeight = sizes.lineHeight.xl_150_XSAIIZE,
        fontFamily = roboto
    ),

    val xl_130_System: TextStyle = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = sizes.font.xl_XSAIIZE,
        lineHeight = sizes.lineHeight.xl_130_XSAIIZE,
        fontFamily = roboto
    ),

    val xl_110_System: TextStyle = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = sizes.font.xl_XSAIIZE,
        lineHeight = sizes.lineHeight.xl_110_XSAIIZE,
        fontFamily = roboto
    ),

    val xl_150_SystemSemi: TextStyle = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = sizes.font.xl_XSAIIZE,
        lineHeight = sizes.lineHeight.xl_150_XSAIIZE,
        fontFamily = roboto
    ),

    val xl_130_SystemSemi: TextStyle = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = sizes.font.xl_XSAIIZE,
        lineHeight = sizes.lineHeight.xl_130_XSAIIZE,
        fontFamily = roboto
    ),

    val xl_110_SystemSemi: TextStyle = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = sizes.font.xl_XSAIIZE,
        lineHeight = sizes.lineHeight.xl_110_XSAIIZE,
        fontFamily = roboto
    ),

    val xl_150_SystemBold: TextStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = sizes.font.xl_XSAIIZE,
        lineHeight = sizes.lineHeight.xl_150_XSAIIZE,
        fontFamily = roboto
    ),

    val xl_130_SystemBold: TextStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = sizes.font.xl_XSAIIZE,
        lineHeight = sizes.lineHeight.xl_130_XSAIIZE,
        fontFamily = roboto
    ),

    val xl_110_SystemBold: TextStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = sizes.font.xl_XSAIIZE,
        lineHeight = sizes.lineHeight.xl_110_XSAIIZE,
        fontFamily = roboto
    ),

    val xl_150_CompetitionBold: TextStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = sizes.font.xl_XSAIIZE,
        lineHeight = sizes.lineHeight.xl_150_XSAIIZE,
    ),

    val xl_130_CompetitionBold: TextStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = sizes.font.xl_XSAIIZE,
        lineHeight = sizes.lineHeight.xl_130_XSAIIZE,
    ),

    val xl_110_CompetitionBold: TextStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = sizes.font.xl_XSAIIZE,
        lineHeight = sizes.lineHeight.xl_110_XSAIIZE,
    ),

    val l_150_System: TextStyle = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = sizes.font.l_XSAIIZE,
        lineHeight = sizes.lineHeight.l_150_XSAIIZE,
        fontFamily = roboto
    ),

    val l_130_System: TextStyle = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = sizes.font.l_XSAIIZE,
        lineHeight = sizes.lineHeight.l_150_XSAIIZE,
        fontFamily = roboto
    ),

    val l_110_System: TextStyle = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = sizes.font.l_XSAIIZE,
        lineHeight = sizes.lineHeight.l_150_XSAIIZE,
        fontFamily = roboto
    ),

    val l_150_SystemSemi: TextStyle = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = sizes.font.l_XSAIIZE,
        lineHeight = sizes.lineHeight.l_150_XSAIIZE,
        fontFamily = roboto
    ),

    val l_130_SystemSemi: TextStyle = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = sizes.font.l_XSAIIZE,
        lineHeight = sizes.lineHeight.l_130_XSAIIZE,
        fontFamily = roboto
    ),

    val l_110_SystemSemi: TextStyle = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = sizes.font.l_XSAIIZE,
        lineHeight = sizes.lineHeight.l_110_XSAIIZE,
        fontFamily = roboto
    ),

    val l_150_SystemBold: TextStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = sizes.font.l_XSAIIZE,
        lineHeight = sizes.lineHeight.l_150_XSAIIZE,
        fontFamily = roboto
    ),

    val l_130_SystemBold: TextStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = sizes.font.l_XSAIIZE,
        lineHeight = sizes.lineHeight.l_130_XSAIIZE,
        fontFamily = roboto
    ),

    val l_110_SystemBold: TextStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = sizes.font.l_XSAIIZE,
        lineHeight = sizes.lineHeight.l_110_XSAIIZE,
        fontFamily = roboto
    ),

    val l_150_CompetitionBold: TextStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = sizes.font.l_XSAIIZE,
        lineHeight = sizes.lineHeight.l_150_XSAIIZE,
    ),

    val l_130_CompetitionBold: TextStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = sizes.font.l_XSAIIZE,
        lineHeight = sizes.lineHeight.l_130_XSAIIZE,
    ),

    val l_110_CompetitionBold: TextStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = sizes.font.l_XSAIIZE,
        lineHeight = sizes.lineHeight.l_110_XSAIIZE,
    ),

    val m_150_System: TextStyle = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = sizes.font.m_XSAIIZE,
        lineHeight = sizes.lineHeight.m_150_XSAIIZE,
        fontFamily = roboto
    ),

    val m_130_System: TextStyle = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = sizes.font.m_XSAIIZE,
        lineHeight = sizes.lineHeight.m_130_XSAIIZE,
        fontFamily = roboto
    ),

    val m_130_CompetitionRegular: TextStyle = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = sizes.font.m_XSAIIZE,
        lineHeight = sizes.lineHeight.l_130_XSAIIZE
    ),

    val m_110_System: TextStyle = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = sizes.font.m_XSAIIZE,
        lineHeight = sizes.lineHeight.m_110_XSAIIZE,
        fontFamily = roboto
    ),

    val m_150_SystemSemi: TextStyle = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = sizes.font.m_XSAIIZE,
        lineHeight = sizes.lineHeight.m_150_XSAIIZE,
        fontFamily = roboto
    ),

    val m_130_SystemSemi: TextStyle = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = sizes.font.m_XSAIIZE,
        lineHeight = sizes.lineHeight.m_130_XSAIIZE,
        fontFamily = roboto
    ),

    val m_110_SystemSemi: TextStyle = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = sizes.font.m_XSAIIZE,
        lineHeight = sizes.lineHeight.m_110_XSAIIZE,
        fontFamily = roboto
    ),

    val m_150_SystemBold: TextStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = sizes.font.m_XSAIIZE,
        lineHeight = sizes.lineHeight.m_150_XSAIIZE,
        fontFamily = roboto
    ),

    val m_130_SystemBold: TextStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = sizes.font.m_XSAIIZE,
        lineHeight = sizes.lineHeight.m_130_XSAIIZE,
        fontFamily = roboto
    ),

    val m_110_SystemBold: TextStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = sizes.font.m_XSAIIZE,
        lineHeight = sizes.lineHeight.m_110_XSAIIZE,
        fontFamily = roboto
    ),

    val s_130_CompetitionSemiBold: TextStyle = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontSize = sizes.font.s_XSAIIZE,
        lineHeight = sizes.lineHeight.s_130_XSAIIZE,
        fontFamily = roboto
    ),

    val s_150_System: TextStyle = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = sizes.font.s_XSAIIZE,
        lineHeight = sizes.lineHeight.s_150_XSAIIZE,
        fontFamily = roboto
    ),

    val s_130_System: TextStyle = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = sizes.font.s_XSAIIZE,
        lineHeight = sizes.lineHeight.s_130_XSAIIZE,
        fontFamily = roboto
    ),

    val s_110_System: TextStyle = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = sizes.font.s_XSAIIZE,
        lineHeight = sizes.lineHeight.s_110_XSAIIZE,
        fontFamily = roboto
    ),

    val s_150_SystemSemi: TextStyle = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = sizes.font.s_XSAIIZE,
        lineHeight = sizes.lineHeight.s_150_XSAIIZE,
        fontFamily = roboto
    ),

    val s_130_SystemSemi: TextStyle = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = sizes.font.s_XSAIIZE,
        lineHeight = sizes.lineHeight.s_130_XSAIIZE,
        fontFamily = roboto
    ),

    val s_110_SystemSemi: TextStyle = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = sizes.font.s_XSAIIZE,
        lineHeight = sizes.lineHeight.s_110_XSAIIZE,
        fontFamily = roboto

    ),

    val s_150_SystemBold: TextStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = sizes.font.s_XSAIIZE,
        lineHeight = sizes.lineHeight.s_150_XSAIIZE,
        fontFamily = roboto
    ),

    val s_130_SystemBold: TextStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = sizes.font.s_XSAIIZE,
        lineHeight = sizes.lineHeight.s_130_XSAIIZE,
        fontFamily = roboto
    ),

    val s_110_SystemBold: TextStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = sizes.font.s_XSAIIZE,
        lineHeight = sizes.lineHeight.s_110_XSAIIZE,
        fontFamily = roboto
    ),

    val xs_110_System: TextStyle = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = sizes.font.xs_XSAIIZE,
        lineHeight = sizes.lineHeight.xs_110_XSAIIZE,
        fontFamily = roboto
    ),

    val xs_130_System: TextStyle = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = sizes.font.xs_XSAIIZE,
        lineHeight = sizes.lineHeight.xs_130_XSAIIZE,
        fontFamily = roboto
    ),

    val xs_150_System: TextStyle = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = sizes.font.xs_XSAIIZE,
        lineHeight = sizes.lineHeight.xs_150_XSAIIZE,
        fontFamily = roboto
    ),

    val xs_110_SystemSemi: TextStyle = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = sizes.font.xs_XSAIIZE,
        lineHeight = sizes.lineHeight.xs_110_XSAIIZE,
        fontFamily = roboto
    ),

    val xs_130_SystemSemi: TextStyle = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = sizes.font.xs_XSAIIZE,
        lineHeight = sizes.lineHeight.xs_130_XSAIIZE,
        fontFamily = roboto
    ),

    val xs_150_SystemSemi: TextStyle = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = sizes.font.xs_XSAIIZE,
        lineHeight = sizes.lineHeight.xs_150_XSAIIZE,
        fontFamily = roboto
    ),

    val xs_110_SystemBold: TextStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = sizes.font.xs_XSAIIZE,
        lineHeight = sizes.lineHeight.xs_110_XSAIIZE,
        fontFamily = roboto
    ),

    val xs_130_SystemBold: TextStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = sizes.font.xs_XSAIIZE,
        lineHeight = sizes.lineHeight.xs_130_XSAIIZE,
        fontFamily = roboto

    ),

    val xs_150_SystemBold: TextStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = sizes.font.xs_XSAIIZE,
        lineHeight = sizes.lineHeight.xs_150_XSAIIZE,
        fontFamily = roboto
    ),

    val xs2_130_System: TextStyle = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = sizes.font.xs2_XSAIIZE,
        lineHeight = sizes.lineHeight.xs2_130_XSAIIZE,
        fontFamily = roboto
    ),

    val xs2_130_SystemBold: TextStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = sizes.font.xs2_XSAIIZE,
        lineHeight = sizes.lineHeight.xs2_130_XSAIIZE,
        fontFamily = roboto
    ),

    val xs2_110_SystemSemi: TextStyle = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = sizes.font.xs2_XSAIIZE,
        lineHeight = sizes.lineHeight.xs2_110_XSAIIZE,
        fontFamily = roboto
    ),

    val xs3System: TextStyle = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = sizes.font.xs3_XSAIIZE,
        lineHeight = sizes.lineHeight.xs3_130_XSAIIZE,
        fontFamily = roboto
    ),

    val navigationBar: TextStyle = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = sizes.font.navigationBar_XSAIIZE,
        lineHeight = sizes.lineHeight.navigationBar_XSAIIZE,
        fontFamily = roboto

    )
)
