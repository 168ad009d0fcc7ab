/*
 * Binds a season hub fragment's view fields to the views of its inflated layout, and clears them
 * again on unbind. The constructor looks up each view by its id in the source view and stores it
 * in the matching fragment field, checking its type where the field is typed. unbind must come
 * after the constructor and only once; it releases the target and sets every field it bound back
 * to null.
 */
package com.bradara.android.core.history.ui.season;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.google.android.material.appbar.AppBarLayout;
import com.bradara.android.core.history.R;
import com.bradara.android.core.history.ui.component.view.HistorySeasonHubTopView;

public class HistorySeasonHubFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are bound; it is set to null by unbind, which is how a second unbind
   * is detected.
   */
  private HistorySeasonHubFragment target;

  @UiThread
  public HistorySeasonHubFragment_ViewBinding(HistorySeasonHubFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view is not of the given
    // class; the quoted text names the field in that error.
    target.headerSeasonTitle = Utils.findRequiredViewAsType(source, R.id.header_season_title, "field 'headerSeasonTitle'", TextView.class);
    target.headerSeasonSubtitle = Utils.findRequiredViewAsType(source, R.id.header_season_subtitle, "field 'headerSeasonSubtitle'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    // header is kept as a plain View, so only its presence is checked, not its type.
    target.header = Utils.findRequiredView(source, R.id.header, "field 'header'");
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.allSeasonsPickerView = Utils.findRequiredViewAsType(source, R.id.all_seasons_picker, "field 'allSeasonsPickerView'", HistorySeasonHubTopView.class);
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.history_season_hub_header_view_switcher, "field 'viewSwitcher'", ViewSwitcher.class);
    target.kenBurnsView1 = Utils.findRequiredViewAsType(source, R.id.history_season_hub_header_kb_1, "field 'kenBurnsView1'", KenBurnsView.class);
    target.kenBurnsView2 = Utils.findRequiredViewAsType(source, R.id.history_season_hub_header_kb_2, "field 'kenBurnsView2'", KenBurnsView.class);
    target.seasonDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.header_season_description, "field 'seasonDescriptionTextView'", TextView.class);
    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.backgroundImage, "field 'backgroundImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistorySeasonHubFragment target = this.target;
    // A second call finds target already null and throws, rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a repeated call fails at the check
    // above.
    this.target = null;

    // Clearing each field leaves the fragment holding none of the old layout's views.
    target.headerSeasonTitle = null;
    target.headerSeasonSubtitle = null;
    target.appBarLayout = null;
    target.header = null;
    target.toolbarTitle = null;
    target.allSeasonsPickerView = null;
    target.viewSwitcher = null;
    target.kenBurnsView1 = null;
    target.kenBurnsView2 = null;
    target.seasonDescriptionTextView = null;
    target.backgroundImage = null;
  }
}
