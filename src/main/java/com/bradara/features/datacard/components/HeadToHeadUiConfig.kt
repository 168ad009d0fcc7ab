package com.bradara.features.datacard.components

/**
 * How a head-to-head card shows: the same settings as the core head-to-head component's.
 */
typealias HeadToHeadUiConfig = com.bradara.android.core.component.ui.headtohead.HeadToHeadUiConfig
