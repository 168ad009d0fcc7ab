package com.bradara.android.core.component.ui.compose.donutchart.donutchartsubtitle

import com.bradara.android.core.component.ui.compose.donutchart.donutchartbig.DonutChartBigData
import com.bradara.android.core.component.ui.compose.singledatarow.SingleDataRowData

/**
 * The data class for DonutChartSubtitleComponent
 * It contains the data for the DonutChartBigComponent and a list of SingleDataRowData for the subtitles,
 * which is supposed to have the same size as the data list of the DonutChartBigData.
 */
data class DonutChartSubtitleData(
    val donutChartData: DonutChartBigData,
    val listSubtitles: List<SingleDataRowData>,
)
