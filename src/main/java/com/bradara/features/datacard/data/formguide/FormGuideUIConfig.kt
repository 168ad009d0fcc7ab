package com.bradara.features.datacard.data.formguide

/**
 * How a form guide card shows: the same settings as the core form guide component's.
 */
typealias FormGuideUIConfig = com.bradara.android.core.component.ui.formguide.FormGuideUIConfig
