package com.bradara.android.core.ui.card.statistics.datahelper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradara.android.core.rest.model.Statistic;

/**
 * Told when the call to action of a statistics card ("show more") is tapped.
 */
public interface StatisticsInnerCardListener {
    void onStatisticsCTAClick(@NonNull StatisticsInnerCardConfig.CardType cardType, @Nullable Statistic.Type statisticType);
}
