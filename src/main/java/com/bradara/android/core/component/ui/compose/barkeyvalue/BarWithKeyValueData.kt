/*
 * Holds bar segments and key-value cards; the component requires both lists to be the same length.
 */
package com.bradara.android.core.component.ui.compose.barkeyvalue

import com.bradara.android.core.component.ui.compose.bars.BarItem
import com.bradara.android.core.component.ui.compose.keyvalue.KeyValueData

data class BarWithKeyValueData(
    val listBarItems: List<BarItem>,
    val listKeyValueData: List<KeyValueData>,
)
