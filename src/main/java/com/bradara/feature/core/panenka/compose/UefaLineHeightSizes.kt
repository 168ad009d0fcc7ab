package com.bradara.feature.core.panenka.compose

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Specs for UEFA line height sizes
 */
data class UefaLineHeightSizes(

    // Start XL4 variants
    val xl4_110: TextUnit = 52.8.sp,
    // End XL4 variants

    // Start XL3 variants
    val xl3_110: TextUnit = 44.sp,
    // End XL3 variants

    // Start XL2 variants
    val xl2_130: TextUnit = 41.6.sp,
    val xl2_110: TextUnit = 35.2.sp,
    // End XL2 variants

    // Start XL variants
    val xl_150: TextUnit = 36.sp,
    val xl_130: TextUnit = 31.2.sp,
    val xl_110: TextUnit = 26.4.sp,
    // End XL variants

    // Start L variants
    val l_150: TextUnit = 30.sp,
    val l_130: TextUnit = 26.sp,
    val l_110: TextUnit = 22.sp,
    // End L variants

    // Start M variants
    val m_150: TextUnit = 24.sp,
    val m_130: TextUnit = 20.8.sp,
    val m_110: TextUnit = 17.6.sp,
    // End M variants

    // Start S variants
    val s_150: TextUnit = 21.sp,
    val s_130: TextUnit = 18.2.sp,
    val s_110: TextUnit = 15.4.sp,
    // End S variants

    // Start XS variants
    val xs_150: TextUnit = 18.sp,
    val xs_130: TextUnit = 15.6.sp,
    val xs_110: TextUnit = 13.2.sp,
    // End XS variants


    // Start XS2 variants
    val xs2_110: TextUnit = 11.sp,
    val xs2_130: TextUnit = 13.sp,
    // End XS2 variants

    // Start XS3 variants
    val xs3_130: TextUnit = 10.4.sp,
    // End XS3 variants

    val navigationBar: TextUnit = 23.sp,
) {
    /**
     * Line height of section headers.
     */
    val sectionHeader: TextUnit get() = l_130
}
