/*
 * Holds the home screen's display resources and an optional alert dialog, with a helper that swaps
 * only the dialog.
 */
package com.bradara.feature.hospitality.presentation.screen.home

import com.bradara.android.core.component.ui.compose.dialog.AlertDialogComposeData

data class HospitalityHomeScreenDataModel(
    val alertDialogComposeData: AlertDialogComposeData?,
    val titleResId: Int?,
    val subtitleResId: Int?,
    val backgroundHeaderResId: Int,
    val errorResId: Int,
) {
    internal companion object {
        /**
         * Builds a new model that keeps every field of dataModel except the dialog, so passing
         * null clears it; it gives the same result as the data class copy given only that
         * argument.
         */
        fun copyWithAlertDialogComposeData(
            dataModel: HospitalityHomeScreenDataModel,
            alertDialogComposeData: AlertDialogComposeData?
        ): HospitalityHomeScreenDataModel {
            return HospitalityHomeScreenDataModel(
                alertDialogComposeData = alertDialogComposeData,
                titleResId = dataModel.titleResId,
                subtitleResId = dataModel.subtitleResId,
                backgroundHeaderResId = dataModel.backgroundHeaderResId,
                errorResId = dataModel.errorResId
            )
        }
    }
}
