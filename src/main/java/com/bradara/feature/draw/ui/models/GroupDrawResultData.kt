package com.bradara.feature.draw.ui.models

/**
 * Elements are typed Any, so consumers must check each item's type.
 */
data class GroupDrawResultData(val data: List<Any>) : DrawResultData()
