/*
 * Holds one goal count for one interval of a match. type and value are filled only through
 * deserialization, since there are no setters, and isValid accepts the entry only when both are
 * present. The nested enum links each interval to the string resource used as its label.
 */
package com.bradara.android.core.rest.model;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.bradara.android.core.R;
import com.bradara.android.core.api.validation.Validatable;
import com.bradara.android.core.api.validation.Validator;

public class GoalDistributionEntry implements Validatable {
    private GoalDistributionType type;
    /**
     * Boxed so that a missing value stays null and isValid can detect it.
     */
    private Integer value;

    public GoalDistributionEntry(){
        // Default constructor needed for serialization
    }

    @NonNull
    public GoalDistributionType getType() {
        return type;
    }

    @NonNull
    public Integer getValue() {
        return value;
    }

    @Override
    public boolean isValid() {
        return Validator.nonNull(type) && Validator.nonNull(value);
    }

    /**
     * Constants are declared from the earliest interval to the extra-time halves, so values() and
     * ordinal() follow that order.
     */
    public enum GoalDistributionType {
        GOALS_SCORED_1_15(R.string.core_lib_statistics_time_interval_one_fifteen_min),
        GOALS_SCORED_16_30(R.string.core_lib_statistics_time_interval_sixteen_thirty_min),
        GOALS_SCORED_31_45(R.string.core_lib_statistics_time_interval_thirtyone_forthyfive_min),
        GOALS_SCORED_FIRST_HALF_INJURTY_TIME(R.string.core_lib_statistics_time_interval_plus_forthyfive_min),
        GOALS_SCORED_46_60(R.string.core_lib_statistics_time_interval_forthysix_sixty_min),
        GOALS_SCORED_61_75(R.string.core_lib_statistics_time_interval_sixtyone_seventyfive_min),
        GOALS_SCORED_76_90(R.string.core_lib_statistics_time_interval_seventysix_ninety_min),
        GOALS_SCORED_SECOND_HALF_INJURY_TIME(R.string.core_lib_statistics_time_interval_plus_ninety_min),
        GOALS_SCORED_FIRST_HALF_EXTRA_TIME(R.string.core_lib_statistics_time_interval_et_first_half_min),
        GOALS_SCORED_SECOND_HALF_EXTRA_TIME(R.string.core_lib_statistics_time_interval_et_second_half_min);

        /**
         * The resource id is public and also has a getter, and both give the same value.
         */
        @StringRes
        public final int titleResId;

        GoalDistributionType(@NonNull int titleResId) {
            this.titleResId = titleResId;
        }

        @StringRes
        public int getTitleResId() {
            return titleResId;
        }
    }

}
