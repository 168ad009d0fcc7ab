/*
 * Holds prebuilt composable lambdas for toolbar icons, each rendering BackArrowComponent or
 * ShareIconComponent with no arguments, so callers can pass them as slots.
 */
package com.bradara.ucl.ui.article

import androidx.compose.runtime.Composable
import com.bradara.android.core.component.ui.compose.toolbar.BackArrowComponent
import com.bradara.android.core.component.ui.compose.toolbar.ShareIconComponent

internal val backArrowIcon1: @Composable () -> Unit = { BackArrowComponent() }

/**
 * The three back-arrow values are separate lambda instances with identical bodies.
 */
internal val backArrowIcon2: @Composable () -> Unit = { BackArrowComponent() }

internal val backArrowIcon3: @Composable () -> Unit = { BackArrowComponent() }

internal val shareIcon: @Composable () -> Unit = { ShareIconComponent() }
