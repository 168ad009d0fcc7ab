/*
 * A no-argument action that, when invoked, passes its fixed type pair to the selection callback.
 */
package com.bradara.android.core.component.eidosliveblog

class DetailTypeRadioButtonAction(private val onSelected: (Pair<DebugMatchWrapperDataRelatedFragment.OpenType, String>) -> Unit, private val typePair: Pair<DebugMatchWrapperDataRelatedFragment.OpenType, String>):()->Unit {
    override fun invoke() {
        onSelected(typePair)
    }
}
