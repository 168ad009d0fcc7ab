/*
 * Shows a live-blog author's name, role and circular photo. The photo goes on the left for home
 * authors, and on the right with right-aligned text for away authors. Each constructor inflates
 * the author layout into this view and binds the fields. bind fills the views from a view model.
 * resetViews cancels pending image loads and empties every view, so a recycled view can be bound
 * again without showing old data.
 */
package com.bradara.android.core.ui.view.tumblrauthor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradara.android.core.R;
import com.bradara.android.core.picasso.PicassoProvider;
import com.bradara.android.core.rest.model.team.TeamType;

public class TumblrAuthorView extends ConstraintLayout {
  @BindView(R.id.author_name_text_view) public TextView authorNameTextView;
  @BindView(R.id.author_role_text_view) public TextView authorRoleTextView;
  @BindView(R.id.left_author_image_view) public ImageView homeAuthorImageView;
  @BindView(R.id.right_author_image_view) public ImageView awayAuthorImageView;
  /**
   * Border colour for the circular crop, read from resources when the fields are bound.
   */
  @BindColor(R.color.author_image_background_color) public int borderColor;

  public TumblrAuthorView(Context context) {
    super(context);
    init();
  }

  public TumblrAuthorView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public TumblrAuthorView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    inflate(getContext(), R.layout.item_liveblog_author, this);
    // Binding is skipped in the layout editor, so there the fields stay null and bind or
    // resetViews would fail.
    if (!isInEditMode()) ButterKnife.bind(this);
  }

  /**
   * Loads the URL into the view through Picasso with a circular transformation in the given border
   * colour, scaled to fit and centre-cropped, with the player placeholder shown until the image
   * arrives.
   */
  private static void loadImage(@NonNull ImageView imageView, @ColorInt int borderColor, @Nullable String imageUrl) {
    PicassoProvider.with(imageView.getContext())
        .load(imageUrl)
        .transform(new PicassoProvider.CircleTransformation(borderColor, 1))
        .placeholder(R.drawable.placeholder_player)
        .fit()
        .centerCrop()
        .into(imageView);
  }

  public void bind(@NonNull TumblrAuthorViewModel tumblrAuthorViewModel) {
    authorNameTextView.setText(tumblrAuthorViewModel.getName());
    authorRoleTextView.setText(tumblrAuthorViewModel.getRole());
    // Only AWAY takes the right-hand layout; any other team type, null included, takes the
    // left-hand branch.
    if (TeamType.AWAY.equals(tumblrAuthorViewModel.getTeamType())) {
      authorNameTextView.setGravity(Gravity.END);
      authorRoleTextView.setGravity(Gravity.END);
      // The unused side's bitmap is dropped and its view hidden, so a view last bound to the other
      // side shows no stale photo.
      homeAuthorImageView.setImageBitmap(null);
      homeAuthorImageView.setVisibility(GONE);
      awayAuthorImageView.setVisibility(VISIBLE);
      loadImage(awayAuthorImageView, borderColor, tumblrAuthorViewModel.getImageUrl());
    } else {
      awayAuthorImageView.setImageBitmap(null);
      awayAuthorImageView.setVisibility(GONE);
      homeAuthorImageView.setVisibility(VISIBLE);
      // Gravity is set back to START as well as END is set above, because a reused view may still
      // carry the other side's alignment.
      authorNameTextView.setGravity(Gravity.START);
      authorRoleTextView.setGravity(Gravity.START);
      loadImage(homeAuthorImageView, borderColor, tumblrAuthorViewModel.getImageUrl());
    }
  }

  public void resetViews() {
    // Each request is cancelled before its view is emptied, so a late load cannot fill a view that
    // was just cleared.
    PicassoProvider.with(getContext()).cancelRequest(homeAuthorImageView);
    homeAuthorImageView.setImageBitmap(null);
    homeAuthorImageView.setVisibility(GONE);
    PicassoProvider.with(getContext()).cancelRequest(awayAuthorImageView);
    awayAuthorImageView.setImageBitmap(null);
    awayAuthorImageView.setVisibility(GONE);
    authorNameTextView.setText(null);
    authorRoleTextView.setText(null);
  }
}
