/*
 * An invokable handler that passes its own fixed type pair to onSelected each time it runs.
 */
package com.bradara.android.core.component.eidosliveblog

class DetailTypeSelectAction(private val onSelected: (Pair<DebugMatchWrapperDataRelatedFragment.OpenType, String>)->Unit, private val typePair: Pair<DebugMatchWrapperDataRelatedFragment.OpenType, String>):()->Unit {
    override fun invoke() {
        onSelected(typePair)
    }
}
