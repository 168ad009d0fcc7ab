/*
 * Wires the player-listing bottom sheet's controls to caller callbacks and sizes the sheet, its
 * root layout and its player list from one height value.
 */
@file:JvmName("SetUpBottomSheetHeightKt")

package com.bradara.gaminghub.uclfantasy.framework.ui.team

import android.view.View
import androidx.annotation.FloatRange
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyBottomSheetPlayerListingLayoutBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.common.calculateHeightInPixel
import com.bradara.gaminghub.uclfantasy.framework.ui.common.configBottomSheet
import com.bradara.gaminghub.uclfantasy.framework.ui.common.setViewHeight

/**
 * Each click only forwards to its callback; calling this again replaces the earlier listeners on
 * the same views.
 */
fun UclfantasyBottomSheetPlayerListingLayoutBinding.handleActionCallbacks(
    filterBtnCallback: () -> Unit,
    recommendationBtnCallback: () -> Unit,
    sortByBtnCallback: () -> Unit,
    searchBtnCallback: () -> Unit,
    closeBtnCallback: () -> Unit,
) {
    btnFilter.setOnClickListener { filterBtnCallback() }
    iBtnSearch.setOnClickListener { searchBtnCallback() }
    iBtnRecommendation.setOnClickListener { recommendationBtnCallback() }
    tvSortBySelectedText.setOnClickListener { sortByBtnCallback() }
    iBtnClosePopup.setOnClickListener { closeBtnCallback() }
}

fun UclfantasyBottomSheetPlayerListingLayoutBinding.setUpBottomSheetHeight(
    bottomSheetBehavior: BottomSheetBehavior<View>,
    @FloatRange value: Float,
) {
    // The sheet is made non-draggable, so it stays at the configured height ratio.
    bottomSheetBehavior.configBottomSheet(heightRatio = value, isDraggable = false)
    // The root layout gets the pixel height for the same value as the sheet, so the two match.
    ctlRootPlayers.setViewHeight(calculateHeightInPixel(value))
    // The list's minimum height is computed from value minus 0.3, so a value of 0.9 gives the
    // height calculated for 0.6.
    rvPlayers.setMinimumHeight(calculateHeightInPixel(value - 0.3f))
}
