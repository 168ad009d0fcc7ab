/*
 * Holds typed, final references to the views of the player-profile bottom-sheet layout, plus the
 * two nested bindings for its included layouts, and offers static entry points that produce an
 * instance from that layout. The inflate overloads inflate
 * R.layout.uclfantasy_bottom_sheet_player_profile_layout through ViewDataBinding.inflateInternal,
 * while the bind overloads wrap a view tree that was already inflated from it. Each overload
 * without a component argument just passes DataBindingUtil.getDefaultComponent() to the deprecated
 * overload that takes one. The class is abstract, and the concrete subclass
 * UclfantasyBottomSheetPlayerProfileLayoutBindingImpl looks the views up and passes them to the
 * constructor below.
 */
package com.bradara.gaminghub.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.bradara.gaminghub.uclfantasy.R;

public abstract class UclfantasyBottomSheetPlayerProfileLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardDomesticFormDetails;

  @NonNull
  public final MaterialCardView cardOverallStats;

  @NonNull
  public final MaterialCardView cardStatsPerMatches;

  @NonNull
  public final ConstraintLayout clDomesticForm;

  @NonNull
  public final ConstraintLayout clDomesticFormDetails;

  /**
   * Root view of the layout; the subclass takes it from slot 0 of its bindings array rather than
   * finding it by id.
   */
  @NonNull
  public final MotionLayout clRootPlayerProfile;

  @NonNull
  public final FrameLayout flMatchStates;

  /**
   * Binding of the included profile-header layout, whose views sit inside playerOverview; the
   * subclass forwards invalidation, pending checks, lifecycle owner and binding execution to it.
   */
  @NonNull
  public final UclfantasyLayoutProfileHeaderBinding incShortPlayerStats;

  /**
   * Binding of the included player-status popup layout, hosted inside llNestedScrollLayout; the
   * subclass keeps it in step with this binding the same way as incShortPlayerStats.
   */
  @NonNull
  public final UclfantasyLayoutPlayerStatusInPopupBinding inclPlayerStatus;

  @NonNull
  public final ImageView ivATeamLogo;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final ImageView ivBTeamLogo;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivDomesticFormInfo;

  @NonNull
  public final AppCompatImageView ivDomesticFormInfoExpanded;

  @NonNull
  public final ShapeableImageView ivPlayerImage;

  @NonNull
  public final AppCompatImageView ivPlayerTeamImage;

  @NonNull
  public final AppCompatImageView ivStarBall;

  @NonNull
  public final LinearLayoutCompat llFixtureLayout;

  /**
   * Host of the included player-status layout (slot 1 in the subclass); unlike most fields it has
   * no entry in the subclass id map.
   */
  @NonNull
  public final LinearLayoutCompat llNestedScrollLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Host of the included profile-header layout (slot 2 in the subclass); like llNestedScrollLayout
   * it is not located through the id map.
   */
  @NonNull
  public final MaterialCardView playerOverview;

  @NonNull
  public final CircularProgressIndicator progressLoader;

  @NonNull
  public final RatingBar ratingBarDomesticForm;

  /**
   * A separate view from ratingBarDomesticForm with its own id, so setting one bar does not change
   * the other.
   */
  @NonNull
  public final RatingBar ratingBarDomesticFormDetail;

  @NonNull
  public final RecyclerView rvDomesticFormEvents;

  @NonNull
  public final RecyclerView rvOverallStats;

  @NonNull
  public final RecyclerView rvPlayerProfileBtns;

  @NonNull
  public final RecyclerView rvPoints;

  @NonNull
  public final RecyclerView rvStats;

  @NonNull
  public final TextView tvDomesticFormLabel;

  @NonNull
  public final TextView tvDomesticFormLabelExpanded;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvMatchMinuteOrCancelStatus;

  @NonNull
  public final TextView tvPlayerFirstName;

  @NonNull
  public final TextView tvPlayerLastName;

  @NonNull
  public final TextView tvPlayerUpcomingMatch;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvViewDetails;

  @NonNull
  public final AppCompatTextView txtTeamA;

  @NonNull
  public final TextView txtTeamB;

  @NonNull
  public final AppCompatTextView txtViewHowToScore;

  @NonNull
  public final AppCompatTextView txtViewPointPerMatchLabel;

  @NonNull
  public final AppCompatTextView txtViewStatsName;

  @NonNull
  public final View viewDivider;

  public UclfantasyBottomSheetPlayerProfileLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView cardDomesticFormDetails,
      MaterialCardView cardOverallStats, MaterialCardView cardStatsPerMatches,
      ConstraintLayout clDomesticForm, ConstraintLayout clDomesticFormDetails,
      MotionLayout clRootPlayerProfile, FrameLayout flMatchStates,
      UclfantasyLayoutProfileHeaderBinding incShortPlayerStats,
      UclfantasyLayoutPlayerStatusInPopupBinding inclPlayerStatus, ImageView ivATeamLogo,
      AppCompatImageView ivArrow, ImageView ivBTeamLogo, AppCompatImageView ivClose,
      AppCompatImageView ivDomesticFormInfo, AppCompatImageView ivDomesticFormInfoExpanded,
      ShapeableImageView ivPlayerImage, AppCompatImageView ivPlayerTeamImage,
      AppCompatImageView ivStarBall, LinearLayoutCompat llFixtureLayout,
      LinearLayoutCompat llNestedScrollLayout, NestedScrollView nestedScrollView,
      MaterialCardView playerOverview, CircularProgressIndicator progressLoader,
      RatingBar ratingBarDomesticForm, RatingBar ratingBarDomesticFormDetail,
      RecyclerView rvDomesticFormEvents, RecyclerView rvOverallStats,
      RecyclerView rvPlayerProfileBtns, RecyclerView rvPoints, RecyclerView rvStats,
      TextView tvDomesticFormLabel, TextView tvDomesticFormLabelExpanded, TextView tvLive,
      TextView tvMatchMinuteOrCancelStatus, TextView tvPlayerFirstName, TextView tvPlayerLastName,
      TextView tvPlayerUpcomingMatch, TextView tvTime, TextView tvViewDetails,
      AppCompatTextView txtTeamA, TextView txtTeamB, AppCompatTextView txtViewHowToScore,
      AppCompatTextView txtViewPointPerMatchLabel, AppCompatTextView txtViewStatsName,
      View viewDivider) {
    // The superclass must be set up first, since it keeps the root view and sizes its per-field
    // listener storage from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardDomesticFormDetails = cardDomesticFormDetails;
    this.cardOverallStats = cardOverallStats;
    this.cardStatsPerMatches = cardStatsPerMatches;
    this.clDomesticForm = clDomesticForm;
    this.clDomesticFormDetails = clDomesticFormDetails;
    this.clRootPlayerProfile = clRootPlayerProfile;
    this.flMatchStates = flMatchStates;
    this.incShortPlayerStats = incShortPlayerStats;
    this.inclPlayerStatus = inclPlayerStatus;
    this.ivATeamLogo = ivATeamLogo;
    this.ivArrow = ivArrow;
    this.ivBTeamLogo = ivBTeamLogo;
    this.ivClose = ivClose;
    this.ivDomesticFormInfo = ivDomesticFormInfo;
    this.ivDomesticFormInfoExpanded = ivDomesticFormInfoExpanded;
    this.ivPlayerImage = ivPlayerImage;
    this.ivPlayerTeamImage = ivPlayerTeamImage;
    this.ivStarBall = ivStarBall;
    this.llFixtureLayout = llFixtureLayout;
    this.llNestedScrollLayout = llNestedScrollLayout;
    this.nestedScrollView = nestedScrollView;
    this.playerOverview = playerOverview;
    this.progressLoader = progressLoader;
    this.ratingBarDomesticForm = ratingBarDomesticForm;
    this.ratingBarDomesticFormDetail = ratingBarDomesticFormDetail;
    this.rvDomesticFormEvents = rvDomesticFormEvents;
    this.rvOverallStats = rvOverallStats;
    this.rvPlayerProfileBtns = rvPlayerProfileBtns;
    this.rvPoints = rvPoints;
    this.rvStats = rvStats;
    this.tvDomesticFormLabel = tvDomesticFormLabel;
    this.tvDomesticFormLabelExpanded = tvDomesticFormLabelExpanded;
    this.tvLive = tvLive;
    this.tvMatchMinuteOrCancelStatus = tvMatchMinuteOrCancelStatus;
    this.tvPlayerFirstName = tvPlayerFirstName;
    this.tvPlayerLastName = tvPlayerLastName;
    this.tvPlayerUpcomingMatch = tvPlayerUpcomingMatch;
    this.tvTime = tvTime;
    this.tvViewDetails = tvViewDetails;
    this.txtTeamA = txtTeamA;
    this.txtTeamB = txtTeamB;
    this.txtViewHowToScore = txtViewHowToScore;
    this.txtViewPointPerMatchLabel = txtViewPointPerMatchLabel;
    this.txtViewStatsName = txtViewStatsName;
    this.viewDivider = viewDivider;
  }

  /**
   * Inflates without a parent, so the returned root view is not attached to any view group and the
   * caller has to place it.
   */
  @NonNull
  public static UclfantasyBottomSheetPlayerProfileLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyBottomSheetPlayerProfileLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false means the root's layout parameters are not resolved
    // against any parent during inflation.
    return ViewDataBinding.<UclfantasyBottomSheetPlayerProfileLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_bottom_sheet_player_profile_layout, null, false, component);
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters. The binding is returned in both cases.
   */
  @NonNull
  public static UclfantasyBottomSheetPlayerProfileLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyBottomSheetPlayerProfileLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Both inflate chains end in inflateInternal with the same layout id, so the binding always
    // matches this one layout.
    return ViewDataBinding.<UclfantasyBottomSheetPlayerProfileLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_bottom_sheet_player_profile_layout, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from the player-profile layout instead of inflating a new tree.
   */
  public static UclfantasyBottomSheetPlayerProfileLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyBottomSheetPlayerProfileLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the base binding type, so the result is cast; the layout id
    // tells the lookup which layout the view must come from.
    return (UclfantasyBottomSheetPlayerProfileLayoutBinding)bind(component, view, R.layout.uclfantasy_bottom_sheet_player_profile_layout);
  }
}
