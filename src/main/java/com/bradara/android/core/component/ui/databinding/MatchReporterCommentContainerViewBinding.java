/*
 * Binds the reporter comment container: a vertical indicator, a header view, a title TextView, a
 * LinearLayoutCompat body container and four ComposeViews for article, footer, tags and video,
 * eight required children in all. inflate attaches the layout to a parent and passes that parent
 * to bind as root. bind searches for the children one by one, in the same order as the
 * constructor's parameters, and returns the holder only when none is null. The first absent id
 * stops the search and goes into the exception message.
 */
package com.bradara.android.core.component.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.android.core.component.ui.liveblog.reporter.header.MatchReporterHeaderView;
import com.bradara.uel.R;
import java.util.Objects;

/**
 * Binding of match_reporter_comment_container_view.xml: the views the code uses, looked up by id.
 */
public final class MatchReporterCommentContainerViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as plain View, so any view class with this id passes the lookup.
   */
  @NonNull
  public final View ambassadorVerticalIndicator;

  @NonNull
  public final ComposeView article;

  /**
   * Held as its container type, not as a ComposeView like the article, footer, tags and video
   * fields.
   */
  @NonNull
  public final LinearLayoutCompat bodyContainerCompose;

  @NonNull
  public final ComposeView footer;

  @NonNull
  public final MatchReporterHeaderView header;

  @NonNull
  public final ComposeView tags;

  @NonNull
  public final TextView title;

  @NonNull
  public final ComposeView video;

  /**
   * Public and unchecked: a caller building the binding directly can pass any views, including
   * ones outside rootView.
   */
  public MatchReporterCommentContainerViewBinding(@NonNull View rootView, @NonNull View ambassadorVerticalIndicator, @NonNull ComposeView article, @NonNull LinearLayoutCompat bodyContainerCompose, @NonNull ComposeView footer, @NonNull MatchReporterHeaderView header, @NonNull ComposeView tags, @NonNull TextView title, @NonNull ComposeView video) {
    this.rootView = rootView;
    this.ambassadorVerticalIndicator = ambassadorVerticalIndicator;
    this.article = article;
    this.bodyContainerCompose = bodyContainerCompose;
    this.footer = footer;
    this.header = header;
    this.tags = tags;
    this.title = title;
    this.video = video;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchReporterCommentContainerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is inflated straight into it.
    Objects.requireNonNull(parent, "parent");
    // With the parent as root, the lookups in bind search the whole parent, so views it held
    // before this call can also match an id.
    inflater.inflate(R.layout.match_reporter_comment_container_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MatchReporterCommentContainerViewBinding bind(@NonNull View rootView) {
    int id;
    // A missing view leaves the block with id holding the id that was not found.
    missingId: {
      // Example: if ambassador_vertical_indicator and video are both absent, the block breaks here
      // and only ambassador_vertical_indicator is reported; video is never searched.
      id = R.id.ambassador_vertical_indicator;
      View ambassadorVerticalIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ambassadorVerticalIndicator == null) {
        break missingId;
      }

      id = R.id.article;
      ComposeView article = ViewBindings.findChildViewById(rootView, id);
      if (article == null) {
        break missingId;
      }

      id = R.id.body_container_compose;
      LinearLayoutCompat bodyContainerCompose = ViewBindings.findChildViewById(rootView, id);
      if (bodyContainerCompose == null) {
        break missingId;
      }

      id = R.id.footer;
      ComposeView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      // A view with this id of another class throws ClassCastException at this assignment, before
      // the null check.
      MatchReporterHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.tags;
      ComposeView tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video;
      ComposeView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null views.
      return new MatchReporterCommentContainerViewBinding(rootView, ambassadorVerticalIndicator, article, bodyContainerCompose, footer, header, tags, title, video);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the full resource name; the NullPointerException
    // propagates to the caller of bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
