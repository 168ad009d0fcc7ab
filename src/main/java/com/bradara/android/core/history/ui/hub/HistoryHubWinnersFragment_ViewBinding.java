/*
 * Extends the base list binding, which binds the loading spinner. It then reads three winners-page
 * dimensions from the source view's resources and stores them on the fragment as pixel sizes.
 */
package com.bradara.android.core.history.ui.hub;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.UiThread;

import com.bradara.android.core.history.R;
import com.bradara.android.core.history.ui.fragment.HistoryBaseListFragment_ViewBinding;

public final class HistoryHubWinnersFragment_ViewBinding extends HistoryBaseListFragment_ViewBinding {
  @UiThread
  public HistoryHubWinnersFragment_ViewBinding(HistoryHubWinnersFragment target, View source) {
    super(target, source);


    Resources res = source.getContext().getResources();
    // getDimensionPixelSize rounds each dimension to whole pixels and keeps any nonzero size at
    // one pixel or more.
    target.secondItemVerticalSpace =res.getDimensionPixelSize(R.dimen.history_winners_page_second_item_vertical_space);
    target.bannerTopMargin =res.getDimensionPixelSize(R.dimen.history_winners_page_banner_top_margin);
    
    target.bannerBottomMargin =res.getDimensionPixelSize(R.dimen.history_winners_page_banner_bottom_margin);
    
  }
}
