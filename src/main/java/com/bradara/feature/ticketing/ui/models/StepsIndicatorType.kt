package com.bradara.feature.ticketing.ui.models

/**
 * The mark of a key step on the timeline: an icon, nothing, or its number; the Active kinds for
 * the open step, the Default kinds for the others.
 */
sealed class StepsIndicatorType {
    object ActiveIndicatorIcon : StepsIndicatorType()

    object ActiveIndicatorNoIcon : StepsIndicatorType()

    data class ActiveIndicatorNumber(val number: String) : StepsIndicatorType()

    object DefaultIndicatorIcon : StepsIndicatorType()

    object DefaultIndicatorNoIcon : StepsIndicatorType()

    data class DefaultIndicatorNumber(val number: String) : StepsIndicatorType()
}
