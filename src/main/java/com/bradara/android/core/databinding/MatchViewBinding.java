/*
 * Holds typed references to every named part of a match card under a RelativeLayout root. These
 * include top, penalty and highlight-share sub-views, home and away goal lists, a scorer layout, a
 * content container, an aggregate row with its text, and custom header, background, title and
 * finals image views. Callers either inflate the layout, optionally attaching it to a parent, or
 * bind an existing root. Both paths end in bind, which resolves all thirteen children in turn and
 * refuses to build a partial binding.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.R;
import com.bradara.android.core.ui.view.TopCropImageView;
import com.bradara.android.core.ui.view.match.MatchViewHighlightSharePart;
import com.bradara.android.core.ui.view.match.MatchViewPenaltyPart;
import com.bradara.android.core.ui.view.match.MatchViewTopPart;

public final class MatchViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout aggregateLayout;

  @NonNull
  public final TextView aggregateTxt;

  @NonNull
  public final MatchViewHighlightSharePart cardMatchHighlightShareView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final TopCropImageView customBackground;

  @NonNull
  public final FrameLayout customHeader;

  @NonNull
  public final TextView customTitleText;

  @NonNull
  public final ImageView finalsTitleImage;

  @NonNull
  public final LinearLayout goalsAway;

  @NonNull
  public final LinearLayout goalsHome;

  @NonNull
  public final LinearLayout matchScorerLayout;

  @NonNull
  public final MatchViewPenaltyPart matchViewPenalty;

  @NonNull
  public final MatchViewTopPart matchViewTop;

  /**
   * Private, so instances come only from bind, which has already checked that every field is
   * non-null.
   */
  private MatchViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout aggregateLayout, @NonNull TextView aggregateTxt,
      @NonNull MatchViewHighlightSharePart cardMatchHighlightShareView,
      @NonNull LinearLayout contentContainer, @NonNull TopCropImageView customBackground,
      @NonNull FrameLayout customHeader, @NonNull TextView customTitleText,
      @NonNull ImageView finalsTitleImage, @NonNull LinearLayout goalsAway,
      @NonNull LinearLayout goalsHome, @NonNull LinearLayout matchScorerLayout,
      @NonNull MatchViewPenaltyPart matchViewPenalty, @NonNull MatchViewTopPart matchViewTop) {
    this.rootView = rootView;
    this.aggregateLayout = aggregateLayout;
    this.aggregateTxt = aggregateTxt;
    this.cardMatchHighlightShareView = cardMatchHighlightShareView;
    this.contentContainer = contentContainer;
    this.customBackground = customBackground;
    this.customHeader = customHeader;
    this.customTitleText = customTitleText;
    this.finalsTitleImage = finalsTitleImage;
    this.goalsAway = goalsAway;
    this.goalsHome = goalsHome;
    this.matchScorerLayout = matchScorerLayout;
    this.matchViewPenalty = matchViewPenalty;
    this.matchViewTop = matchViewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for an inflate with no parent that leaves the new root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches afterwards, so bind receives the inflated RelativeLayout
    // itself. A true attach flag here would make inflate return the parent instead.
    View root = inflater.inflate(R.layout.match_view, parent, false);
    // A true flag needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so when a null result breaks out of this
    // block the code below can name exactly that view. Checks follow field order, so if goals_home
    // and goals_away are both absent, goals_away is the one reported.
    missingId: {
      id = R.id.aggregate_layout;
      LinearLayout aggregateLayout = ViewBindings.findChildViewById(rootView, id);
      if (aggregateLayout == null) {
        break missingId;
      }

      id = R.id.aggregate_txt;
      TextView aggregateTxt = ViewBindings.findChildViewById(rootView, id);
      if (aggregateTxt == null) {
        break missingId;
      }

      id = R.id.card_match_highlight_share_view;
      // The lookup's result is cast to the declared type on assignment. A view with this ID but a
      // different class therefore raises ClassCastException rather than taking the missing-view
      // path.
      MatchViewHighlightSharePart cardMatchHighlightShareView = ViewBindings.findChildViewById(rootView, id);
      if (cardMatchHighlightShareView == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.custom_background;
      TopCropImageView customBackground = ViewBindings.findChildViewById(rootView, id);
      if (customBackground == null) {
        break missingId;
      }

      id = R.id.custom_header;
      FrameLayout customHeader = ViewBindings.findChildViewById(rootView, id);
      if (customHeader == null) {
        break missingId;
      }

      id = R.id.custom_title_text;
      TextView customTitleText = ViewBindings.findChildViewById(rootView, id);
      if (customTitleText == null) {
        break missingId;
      }

      id = R.id.finals_title_image;
      ImageView finalsTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (finalsTitleImage == null) {
        break missingId;
      }

      id = R.id.goals_away;
      LinearLayout goalsAway = ViewBindings.findChildViewById(rootView, id);
      if (goalsAway == null) {
        break missingId;
      }

      id = R.id.goals_home;
      LinearLayout goalsHome = ViewBindings.findChildViewById(rootView, id);
      if (goalsHome == null) {
        break missingId;
      }

      id = R.id.match_scorer_layout;
      LinearLayout matchScorerLayout = ViewBindings.findChildViewById(rootView, id);
      if (matchScorerLayout == null) {
        break missingId;
      }

      id = R.id.match_view_penalty;
      MatchViewPenaltyPart matchViewPenalty = ViewBindings.findChildViewById(rootView, id);
      if (matchViewPenalty == null) {
        break missingId;
      }

      id = R.id.match_view_top;
      MatchViewTopPart matchViewTop = ViewBindings.findChildViewById(rootView, id);
      if (matchViewTop == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a RelativeLayout; binding some other view
      // type that contains all thirteen IDs still fails here.
      return new MatchViewBinding((RelativeLayout) rootView, aggregateLayout, aggregateTxt,
          cardMatchHighlightShareView, contentContainer, customBackground, customHeader,
          customTitleText, finalsTitleImage, goalsAway, goalsHome, matchScorerLayout,
          matchViewPenalty, matchViewTop);
    }
    // The error path converts the failing ID into its resource name, giving a message like
    // "Missing required view with ID: <package>:id/match_view_top".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
