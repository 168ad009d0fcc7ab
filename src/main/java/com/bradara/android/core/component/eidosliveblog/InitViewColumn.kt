/*
 * Builds the debug input screen as a scrollable column with a match ID field, a detail-type choice
 * and a Confirm button. These share the typed ID and the selected type through two remembered
 * states.
 */
package com.bradara.android.core.component.eidosliveblog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun InitViewColumn(fragment: DebugMatchWrapperDataRelatedFragment) {
    // Holds the typed match ID. It starts empty and survives recomposition, and the Confirm button
    // reads it.
    val state = remember {  mutableStateOf("")  }
    // The selected type starts as the fragment's first detail type, so detailTypes must not be
    // empty.
    val detailTypeState = remember { mutableStateOf(fragment.detailTypes[0]) }

    Column(Modifier.verticalScroll(rememberScrollState()).padding(top = 50.dp)
    ) {
        // Компонент ввода Match ID
        fragment.InputMatchIdComponent(state)

        // Компонент с кнопками быбора типа Details
        fragment.RadioButtonDetailTypeComponent(Modifier.wrapContentSize().padding(15.dp), detailTypeState.component1(), detailTypeState.component2())

        // Компонент кнопки Confirm
        fragment.ConfirmatButtonComponent(Modifier.fillMaxWidth().height(30.dp).padding(15.dp), state, detailTypeState.component1())
    }
}
