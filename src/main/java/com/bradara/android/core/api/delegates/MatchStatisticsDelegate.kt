package com.bradara.android.core.api.delegates

import android.content.Context

/**
 * Keeps the Context that the match statistics APIs are built with.
 */
class MatchStatisticsDelegate(val context: Context)
