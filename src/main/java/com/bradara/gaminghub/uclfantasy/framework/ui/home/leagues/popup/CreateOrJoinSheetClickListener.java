/*
 * Routes a click on the create-or-join bottom sheet to one of two static handlers on the fragment.
 * The handler is chosen by the integer id fixed at construction, so one listener class serves both
 * actions.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.leagues.popup;

import android.view.View;

public final class CreateOrJoinSheetClickListener implements View.OnClickListener {
    public final int id;
    public final CreateOrJoinBottomSheetDialogFragment fragment;

    public CreateOrJoinSheetClickListener(CreateOrJoinBottomSheetDialogFragment createOrJoinBottomSheetDialogFragment, int i) {
        this.id = i;
        this.fragment = createOrJoinBottomSheetDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                CreateOrJoinBottomSheetDialogFragment.onPrimaryActionClick(this.fragment, view);
                return;
            // Any id other than 0, including negative or unexpected values, falls through to the
            // secondary handler, so adding a third action needs its own case.
            default:
                CreateOrJoinBottomSheetDialogFragment.onSecondaryActionClick(this.fragment, view);
                return;
        }
    }
}
