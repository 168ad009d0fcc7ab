package com.bradara.feature.eventcompanion.utils

import android.content.Context
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The screen's own context, kept while LocalContext is replaced by a localized one; screens that
 * need the unlocalized context (permissions, system dialogs) read it from here.
 */
val LocalContextWrapper = staticCompositionLocalOf<Context> {
    error("CompositionLocal LocalContextWrapper not present")
}
