/*
 * Binds the optional not-now and OK text views of LocationPermissionRequestBottomSheetFragment
 * from a root view, and nulls them again on an unbind that is allowed once.
 */
package com.bradara.ucl.ui.onboarding.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.ucl.R;

public final class LocationPermissionRequestBottomSheetFragment_ViewBinding implements Unbinder {
  private LocationPermissionRequestBottomSheetFragment target;

  @UiThread
  public LocationPermissionRequestBottomSheetFragment_ViewBinding(
      LocationPermissionRequestBottomSheetFragment target, View source) {
    this.target = target;

    // An optional lookup leaves the field null when the id is absent, so the fragment must
    // null-check these views; a view of the wrong class still throws.
    target.notNowTextview = Utils.findOptionalViewAsType(source, R.id.permission_request_notnow, "field 'notNowTextview'", TextView.class);
    target.okTextview = Utils.findOptionalViewAsType(source, R.id.permission_request_ok, "field 'okTextview'", TextView.class);
  }

  @Override
  public void unbind() {
    LocationPermissionRequestBottomSheetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notNowTextview = null;
    target.okTextview = null;
  }
}
