/*
 * Names ProfileFooterViewModel as ProfileFooterUiModel; both are the same type.
 */
package com.bradara.android.core.ui.profile.models

import com.bradara.android.core.ui.profile.ProfileFooterViewModel

typealias ProfileFooterUiModel = ProfileFooterViewModel
