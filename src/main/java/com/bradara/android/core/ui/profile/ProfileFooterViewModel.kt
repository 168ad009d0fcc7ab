package com.bradara.android.core.ui.profile

/**
 * The view model of the profile footer.
 */
object ProfileFooterViewModel
