package com.bradara.features.datacard.components

/**
 * A head-to-head card: the same model as the core head-to-head component's.
 */
typealias HeadToHeadViewModel = com.bradara.android.core.component.ui.headtohead.HeadToHeadViewModel
