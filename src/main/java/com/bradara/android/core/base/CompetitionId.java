/*
 * Groups competition identifiers as String constants on an annotation type; SOURCE retention means
 * the annotation itself is dropped after compilation.
 */
package com.bradara.android.core.base;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CompetitionId {

    String UCL = "1";
    String UECL = "2019";
    String UEL = "14";

    String WOMENS_EURO = "18";
    String WOMENS_UCL = "28";
    String WOMENS_UNDER_17 = "101";
    String WOMENS_UNDER_19 = "25";

    String WOMENS_WORLD_CUP = "39";

}
