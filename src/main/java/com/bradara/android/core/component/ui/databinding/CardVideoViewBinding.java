/*
 * Holds references to the fifteen child views of the card_video_view layout, among them a
 * CardView, three ComposeViews, an EditorsPickLabelView, a VideoView player, two Guidelines, a
 * ProgressBar and the image, icon and duration views. bind finds every one by ID beneath the given
 * root in the order written and returns a binding only when all are present. Otherwise it throws a
 * NullPointerException that names the first missing ID. inflate attaches the layout to a caller's
 * parent and binds that parent, so the parent becomes the root. All fields are final and set once
 * by the private constructor.
 */
package com.bradara.android.core.component.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.component.ui.R;
import com.bradara.android.core.component.ui.editorspick.EditorsPickLabelView;
import com.bradara.android.videoplayer.ui.VideoView;

import java.util.Objects;

public final class CardVideoViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ComposeView competitionLogoComposeContainer;

  @NonNull
  public final EditorsPickLabelView editorsPickView;

  /**
   * Declared as the imported VideoView class rather than the platform android.widget.VideoView, so
   * the lookup needs a view of that imported type.
   */
  @NonNull
  public final VideoView exoPlayerView;

  @NonNull
  public final View gradientBottom;

  @NonNull
  public final View gradientTop;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final TextView videoDuration;

  @NonNull
  public final ImageView videoIcon;

  @NonNull
  public final LinearLayout videoIconsContainer;

  @NonNull
  public final ImageView videoImage;

  @NonNull
  public final ComposeView videoSrpSponsor;

  @NonNull
  public final ComposeView videoTitleComposeContainer;

  /**
   * Several parameters share a type (three ComposeViews, two Guidelines, two ImageViews, two plain
   * Views), so the order here and in the call at the end of bind must stay aligned, or views land
   * in the wrong fields without any compile error.
   */
  private CardVideoViewBinding(@NonNull View rootView, @NonNull CardView cardView,
      @NonNull ComposeView competitionLogoComposeContainer,
      @NonNull EditorsPickLabelView editorsPickView, @NonNull VideoView exoPlayerView,
      @NonNull View gradientBottom, @NonNull View gradientTop, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineTop, @NonNull ProgressBar loadingSpinner,
      @NonNull TextView videoDuration, @NonNull ImageView videoIcon,
      @NonNull LinearLayout videoIconsContainer, @NonNull ImageView videoImage,
      @NonNull ComposeView videoSrpSponsor, @NonNull ComposeView videoTitleComposeContainer) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.competitionLogoComposeContainer = competitionLogoComposeContainer;
    this.editorsPickView = editorsPickView;
    this.exoPlayerView = exoPlayerView;
    this.gradientBottom = gradientBottom;
    this.gradientTop = gradientTop;
    this.guidelineBottom = guidelineBottom;
    this.guidelineTop = guidelineTop;
    this.loadingSpinner = loadingSpinner;
    this.videoDuration = videoDuration;
    this.videoIcon = videoIcon;
    this.videoIconsContainer = videoIconsContainer;
    this.videoImage = videoImage;
    this.videoSrpSponsor = videoSrpSponsor;
    this.videoTitleComposeContainer = videoTitleComposeContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns whatever bind received, which after inflate is the caller's parent.
    return rootView;
  }

  @NonNull
  public static CardVideoViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be named in the error.
    int id;
    // The first ID is R.id.cardView, written in camel case unlike the others, so the layout's ID
    // must keep that exact spelling. Any break leaves id at the failing lookup.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.competition_logo_compose_container;
      ComposeView competitionLogoComposeContainer = ViewBindings.findChildViewById(rootView, id);
      if (competitionLogoComposeContainer == null) {
        break missingId;
      }

      id = R.id.editors_pick_view;
      EditorsPickLabelView editorsPickView = ViewBindings.findChildViewById(rootView, id);
      if (editorsPickView == null) {
        break missingId;
      }

      id = R.id.exo_player_view;
      // A view with this ID of any other class throws ClassCastException at this assignment, not
      // the missing-view NullPointerException.
      VideoView exoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerView == null) {
        break missingId;
      }

      id = R.id.gradient_bottom;
      View gradientBottom = ViewBindings.findChildViewById(rootView, id);
      if (gradientBottom == null) {
        break missingId;
      }

      id = R.id.gradient_top;
      View gradientTop = ViewBindings.findChildViewById(rootView, id);
      if (gradientTop == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.video_duration;
      TextView videoDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoDuration == null) {
        break missingId;
      }

      id = R.id.video_icon;
      ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      id = R.id.video_icons_container;
      LinearLayout videoIconsContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoIconsContainer == null) {
        break missingId;
      }

      id = R.id.video_image;
      ImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      id = R.id.video_srp_sponsor;
      ComposeView videoSrpSponsor = ViewBindings.findChildViewById(rootView, id);
      if (videoSrpSponsor == null) {
        break missingId;
      }

      id = R.id.video_title_compose_container;
      ComposeView videoTitleComposeContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoTitleComposeContainer == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the constructor performs no further
      // checks.
      return new CardVideoViewBinding(rootView, cardView, competitionLogoComposeContainer,
          editorsPickView, exoPlayerView, gradientBottom, gradientTop, guidelineBottom,
          guidelineTop, loadingSpinner, videoDuration, videoIcon, videoIconsContainer, videoImage,
          videoSrpSponsor, videoTitleComposeContainer);
    }
    // Resolves the int to a package:id/name string; e.g. if video_srp_sponsor is absent while all
    // earlier IDs exist, the message ends in id/video_srp_sponsor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CardVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, since the layout is attached to parent and parent is
    // then passed to bind as the root.
    Objects.requireNonNull(parent, "parent");
    // Each call attaches a further copy of the layout; with two copies in one parent, bind may
    // pick up views from the first copy.
    inflater.inflate(R.layout.card_video_view, parent);
    return CardVideoViewBinding.bind(parent);
  }
}
