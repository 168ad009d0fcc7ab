/*
 * Describes a key-value display as an optional value text, two optional subtitles and styling.
 * Every parameter has a default, so KeyValueData() gives null texts with a default UIConfig.
 */
package com.bradara.android.core.component.ui.compose.keyvalue

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

data class KeyValueData(val valueText: String? = null,
                        val firstSubtitle: String? = null,
                        val secondSubtitle: String? = null,
                        val uiConfig: UIConfig = UIConfig())
{
    /**
     * Colours and the value text style default to null. Alignments are never null: the value
     * starts at the start edge and both subtitles default to centre.
     */
    data class UIConfig(val displayCardColor: Color? = null,
                        val subtitleCircleColor: Color? = null,
                        val valueTextStyle: TextStyle? = null,
                        val valueTextAlignment: TextAlign = TextAlign.Start,
                        val firstSubtitleTextAlignment: TextAlign = TextAlign.Center,
                        val secondSubtitleTextAlignment: SecondSubtitleTextAlignment = SecondSubtitleTextAlignment.Center)
    {
        enum class SecondSubtitleTextAlignment
        {
            Start,
            Circle,
            Center
        }
    }
}
