package com.bradara.gaminghub.uclfantasy.framework.ui.filter.adapter

import java.io.Serializable

/** One entry of a drop-down: the text shown, the value it stands for, and whether it starts selected. */
data class SpinnerItem<T>(
    val label: String,
    val data: T?,
    val isDefaultSelected: Boolean = false
) : Serializable
