/*
 * Supplies the finals decade selector model as a plain value holder.
 */
package com.bradara.android.core.history.ui.component.view.viewmodel.implementation

import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryFinalsDecadeSelectorViewModel

class HistoryFinalsDecadeSelectorImpl(
    override val decades: List<Any?>,
    override val selectedPosition: Int,
) : HistoryFinalsDecadeSelectorViewModel
