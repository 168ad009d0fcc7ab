/*
 * Binds MainActivity's view fields by finding their ids in a source view, reads one pixel
 * dimension, and clears those view fields on unbind. The two-argument constructor does the work.
 * The one-argument form passes the activity window's decor view as the source, so the content
 * layout must already be set when it runs. unbind may run only once per binding.
 */
package com.bradara.ucl.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.compose.ui.platform.ComposeView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.android.react.navigation.ScreenCoordinatorLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.bradara.ucl.R;

public final class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the root of the whole window, so every view in the activity's content
    // layout can be found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is not found under the source or the view is not of
    // the given class. The quoted field name is used in that error message.
    target.touchIntercept = Utils.findRequiredViewAsType(source, R.id.intercept_touch_layout, "field 'touchIntercept'", FrameLayout.class);
    target.containerRN = Utils.findRequiredViewAsType(source, R.id.fragment_place_rn, "field 'containerRN'", ScreenCoordinatorLayout.class);
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigationView'", BottomNavigationView.class);
    target.bottomNavigationDivider = Utils.findRequiredView(source, R.id.bottom_navigation_divider, "field 'bottomNavigationDivider'");
    target.snackbarCompose = Utils.findRequiredViewAsType(source, R.id.snackbar_compose, "field 'snackbarCompose'", ComposeView.class);
    target.bottomSheetContent = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_content, "field 'bottomSheetContent'", ComposeView.class);
    target.audioMiniPlayerContent = Utils.findRequiredViewAsType(source, R.id.audio_mini_player_content, "field 'audioMiniPlayerContent'", ComposeView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize turns the dimension into whole pixels. unbind does not reset this
    // value, unlike the view fields.
    target.loginMessageMargin = res.getDimensionPixelSize(R.dimen.login_successful_snackbar_margin);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so afterwards the binding holds
    // nothing of the activity.
    this.target = null;

    // Nulling the view fields lets the views be garbage collected even while the activity object
    // itself is still reachable.
    target.touchIntercept = null;
    target.containerRN = null;
    target.bottomNavigationView = null;
    target.bottomNavigationDivider = null;
    target.snackbarCompose = null;
    target.bottomSheetContent = null;
    target.audioMiniPlayerContent = null;
  }
}
