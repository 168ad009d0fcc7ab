/*
 * Binds the toolbar layout's views, but inflates that layout straight into a caller-supplied
 * parent and binds against the parent, so the stored root is the parent view, not a view from the
 * layout. The close and toolbar RelativeLayouts, the closeIcon ImageView, the score TextView, the
 * scoreBlock LinearLayout and the scoreLabel MorlTextView are all found by searching the parent's
 * descendants. Unlike the other bindings there is no parentless inflate and no cast of the root.
 */
package com.bradara.uclmoreorless.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.uclmoreorless.R;
import com.bradara.uclmoreorless.ui.MorlTextView;

public final class MorlToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout close;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView score;

  @NonNull
  public final LinearLayout scoreBlock;

  @NonNull
  public final MorlTextView scoreLabel;

  @NonNull
  public final RelativeLayout toolbar;

  private MorlToolbarBinding(@NonNull View rootView, @NonNull RelativeLayout close,
      @NonNull ImageView closeIcon, @NonNull TextView score, @NonNull LinearLayout scoreBlock,
      @NonNull MorlTextView scoreLabel, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.close = close;
    this.closeIcon = closeIcon;
    this.score = score;
    this.scoreBlock = scoreBlock;
    this.scoreLabel = scoreLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MorlToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, so the layout is never inflated without
    // somewhere to attach.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the inflated views to parent, so the toolbar views become children of
    // parent.
    inflater.inflate(R.layout.morl_toolbar, parent);
    // bind searches the parent because the inflated views now live inside it; getRoot will
    // therefore return the caller's parent.
    return bind(parent);
  }

  @NonNull
  public static MorlToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first id not found among rootView's descendants breaks out and is the one reported; ids
    // after it are not searched.
    missingId: {
      id = R.id.close;
      RelativeLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.scoreBlock;
      LinearLayout scoreBlock = ViewBindings.findChildViewById(rootView, id);
      if (scoreBlock == null) {
        break missingId;
      }

      id = R.id.scoreLabel;
      MorlTextView scoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (scoreLabel == null) {
        break missingId;
      }

      // The RelativeLayout with id toolbar is searched among descendants like the other views, so
      // it must lie below rootView.
      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is stored as a plain View, so any view type holding all six ids can be bound.
      return new MorlToolbarBinding(rootView, close, closeIcon, score, scoreBlock, scoreLabel,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
