/*
 * Connects a SponsorBarView's logo, logo layout and text fields to the views with matching ids
 * under a source view, and clears those fields again on unbind. Construction fails at once if an
 * id is absent or its view has the wrong type.
 */
package com.bradara.android.core.ui.view.sponsor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.R;

public class SponsorBarView_ViewBinding implements Unbinder {
  private SponsorBarView target;

  @UiThread
  public SponsorBarView_ViewBinding(SponsorBarView target) {
    // The view is its own source, so the ids are looked up among its own children.
    this(target, target);
  }

  @UiThread
  public SponsorBarView_ViewBinding(SponsorBarView target, View source) {
    this.target = target;

    target.logo = Utils.findRequiredViewAsType(source, R.id.sponsor_bar_logo, "field 'logo'", ImageView.class);
    target.logoLayout = Utils.findRequiredViewAsType(source, R.id.sponsor_bar_logo_layout, "field 'logoLayout'", LinearLayout.class);
    target.sponsorBarText = Utils.findRequiredViewAsType(source, R.id.sponsor_bar_text, "field 'sponsorBarText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SponsorBarView target = this.target;
    // Unbind may run only once; a second call throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.logoLayout = null;
    target.sponsorBarText = null;
  }
}
