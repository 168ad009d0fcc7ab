/*
 * Routes a click to one of two static handlers on PlayerProfileBottomSheetDialog, passing only the
 * stored Function1 callback and the clicked view; no dialog reference is held.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.profile.sheet;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Click listener that hands the callback to one of the dialog's handlers, chosen by {@link #actionId}.
 */
public final class PlayerProfileFunctionClickListener implements View.OnClickListener {
    public final int actionId;
    /**
     * The callback is a raw Function1, so its argument and result types are not fixed here.
     */
    public final Function1 callback;

    public PlayerProfileFunctionClickListener(Function1 function1, int i) {
        this.actionId = i;
        this.callback = function1;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionId;
        Function1 function1 = this.callback;
        switch (i) {
            case 0:
                PlayerProfileBottomSheetDialog.onCallbackClick(function1, view);
                return;
            // Any id other than 0, negatives included, goes to onAlternateCallbackClick.
            default:
                PlayerProfileBottomSheetDialog.onAlternateCallbackClick(function1, view);
                return;
        }
    }
}
