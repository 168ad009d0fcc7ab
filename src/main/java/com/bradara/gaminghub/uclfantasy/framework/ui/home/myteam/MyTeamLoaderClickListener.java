/*
 * Forwards every click to a single static loader handler with only the view, so it keeps no state
 * and needs no id or constructor arguments.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.myteam;

import android.view.View;

public final class MyTeamLoaderClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        MyTeamFragment$bindLoader$1$1.onLoaderClick(view);
    }
}
