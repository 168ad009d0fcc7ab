/*
 * Reads three dimension values from resources into float fields of a DrawDetailFragment: the
 * toolbar title text size, the status end text size and the commentary panel header height. No
 * views are looked up, so unbind has nothing to clear.
 */
package com.bradara.android.core.ui.draw.detail;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.bradara.android.core.R;

public final class DrawDetailFragment_ViewBinding implements Unbinder {

    @Deprecated
    @UiThread
    public DrawDetailFragment_ViewBinding(DrawDetailFragment target, View source) {
        // Only the view's context is used.
        this(target, source.getContext());
    }

    @UiThread
    public DrawDetailFragment_ViewBinding(DrawDetailFragment target, Context context) {
        Resources res = context.getResources();

        target.toolbarTitleTextSize = res.getDimension(R.dimen.draw_toolbar_title_text_size);
        target.statusEndTextSize = res.getDimension(R.dimen.draw_status_end_text_size);
        target.heightCommentaryPanelHeader = res.getDimension(R.dimen.draw_detail_commentary_panel_header);
    }

    @Override
    public void unbind() {
    }
}
