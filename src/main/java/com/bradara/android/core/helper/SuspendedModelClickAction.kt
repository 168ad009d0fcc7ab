package com.bradara.android.core.helper

import android.content.Context

/**
 * Captures a MatchWrapper and passes it with the click-time Context to the wrapped action.
 */
class SuspendedModelClickAction(
    private val action: (context: Context, matchWrapper: MatchWrapper) -> Unit,
    private val matchWrapper: MatchWrapper
) : (Context) -> Unit {
    override fun invoke(viewContext: Context) = action(viewContext, matchWrapper)
}
