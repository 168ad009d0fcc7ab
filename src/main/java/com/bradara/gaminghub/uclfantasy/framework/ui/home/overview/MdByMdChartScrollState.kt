/*
 * Immutable index, offset and scrolled flag, defaulting to 0, 0 and false.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.overview

internal data class MdByMdChartScrollState(val index: Int = 0, val offset: Int = 0, val isScrolled: Boolean = false)
