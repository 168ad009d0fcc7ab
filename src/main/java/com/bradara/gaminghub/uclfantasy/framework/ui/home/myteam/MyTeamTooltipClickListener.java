/*
 * Dispatches tooltip-related clicks on the My Team screen using one untyped target. Ids 0 and 1
 * treat the target as a one-argument Kotlin function, and any other id treats it as a Balloon.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.myteam;

import android.view.View;

import com.skydoves.balloon.Balloon;

import kotlin.jvm.functions.Function1;

public final class MyTeamTooltipClickListener implements View.OnClickListener {
    public final int id;
    /**
     * Cast only when a click happens, so a target of the wrong type for the id fails at click time
     * with ClassCastException.
     */
    public final Object target;

    public MyTeamTooltipClickListener(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                MyTeamFragment$bindTotPoints$1.onTotalPointsClick((Function1) this.target, view);
                return;
            case 1:
                MyTeamFragment$bindTotPoints$1.onLabelPointsClick((Function1) this.target, view);
                return;
            // Every id other than 0 or 1 takes the Balloon path.
            default:
                BuildFilterTooltipBalloonKt.onBalloonClick((Balloon) this.target, view);
                return;
        }
    }
}
