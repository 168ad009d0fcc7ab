package com.bradara.gaminghub.uclfantasy.framework.view.team

import com.bradara.gaminghub.uclfantasy.business.Store
import java.text.DecimalFormat
import javax.inject.Inject

/** Formats the points, prices and opponents the player boxes show, with the store's texts. */
class PlayerViewTextFormatter @Inject constructor(private val store: Store) {

    private val numberFormat = DecimalFormat("0.#")

    /** "12 pts"; "-" when there are no points. */
    fun formatPtsString(points: Float?): String =
        points?.let { "%s %s".format(numberFormat.format(it), store.playerTranslations.pts) } ?: "-"

    fun formatPtsString(points: Int): String = formatPtsString(points.toFloat())

    /** A price in millions: "€7.5m". */
    fun formatCurrencyValueString(value: Float): String =
        store.playerTranslations.let { "%s%s%s".format(it.currency, numberFormat.format(value), it.million) }

    fun formatCurrencyValueString(value: Double): String = formatCurrencyValueString(value.toFloat())

    /** The next opponent and where the match is played: "BAR (H)". */
    fun formatVsMatchString(vsCode: String?, vsLocation: String): String =
        if (vsLocation.isBlank()) vsCode.orEmpty() else "%s (%s)".format(vsCode.orEmpty(), vsLocation)

    fun getOutText(): String = store.playerTranslations.out
}
