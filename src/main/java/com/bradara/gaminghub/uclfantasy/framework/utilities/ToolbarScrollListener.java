/*
 * Forwards scroll changes of a view to one of two toolbar functions, chosen by the action index,
 * passing the toolbar along with the new and old scroll positions.
 */
package com.bradara.gaminghub.uclfantasy.framework.utilities;

import android.view.View;

public final class ToolbarScrollListener implements View.OnScrollChangeListener {
    public final int action;
    public final View toolbar;

    public ToolbarScrollListener(View toolbar, int action) {
        this.action = action;
        this.toolbar = toolbar;
    }

    @Override
    public final void onScrollChange(View v, int i, int i2, int i3, int i4) {
        int i5 = this.action;
        if (i5 != 0) {
            ToolbarShadowKt.b(this.toolbar, v, i, i2, i3, i4);
            return;
        }
        ToolbarShadowKt.a(this.toolbar, v, i, i2, i3, i4);
    }
}
