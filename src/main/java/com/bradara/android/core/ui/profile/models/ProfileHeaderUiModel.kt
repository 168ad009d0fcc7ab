/*
 * Names ProfileHeaderViewModel as ProfileHeaderUiModel; both are the same type.
 */
package com.bradara.android.core.ui.profile.models

import com.bradara.android.core.ui.profile.ProfileHeaderViewModel

typealias ProfileHeaderUiModel = ProfileHeaderViewModel
