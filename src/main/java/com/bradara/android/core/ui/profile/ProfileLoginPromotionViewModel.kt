package com.bradara.android.core.ui.profile

/**
 * The list item of the login promotion card shown to logged-out users.
 */
object ProfileLoginPromotionViewModel
