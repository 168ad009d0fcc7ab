/*
 * Wraps a Kotlin no-argument function as a Runnable so it can be posted wherever a Runnable is
 * expected. The id chooses which of two static handlers receives the callback when it runs.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.myteam;

import kotlin.jvm.functions.Function0;

public final class PitchViewHeightRunnable implements Runnable {
    public final int id;
    public final Function0 callback;

    public PitchViewHeightRunnable(Function0 function0, int i) {
        this.id = i;
        this.callback = function0;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                MyTeamFragment$setPitchViewHeight$1$1.runPrimaryCallback(this.callback);
                return;
            // Every id other than 0 runs the secondary callback handler.
            default:
                MyTeamFragment$setPitchViewHeight$1$1.runSecondaryCallback(this.callback);
                return;
        }
    }
}
