/*
 * Holds read-only author data for TumblrAuthorView, built only through create from a live-blog
 * reporter and the side that reporter belongs to. create turns an empty role into null and takes
 * the small image URL when the reporter has author images, or null otherwise. The getters return
 * the stored values unchanged.
 */
package com.bradara.android.core.ui.view.tumblrauthor;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradara.android.core.rest.liveblog.model.LiveBlogReporter;
import com.bradara.android.core.rest.model.team.TeamType;

public class TumblrAuthorViewModelImpl implements TumblrAuthorViewModel {
  @Nullable private final String role;
  @Nullable private final String imageUrl;
  @NonNull private final String name;
  @Nullable private final TeamType teamType;

  private TumblrAuthorViewModelImpl(@NonNull String name, @Nullable String role, @Nullable String imageUrl, @Nullable TeamType teamType) {
    this.name = name;
    this.role = role;
    this.imageUrl = imageUrl;
    this.teamType = teamType;
  }

  @NonNull public static TumblrAuthorViewModel create(@NonNull LiveBlogReporter reporter, @Nullable TeamType teamType) {
    // Both an empty role and a null role are stored as null, so callers only need a null check.
    String role = TextUtils.isEmpty(reporter.getRole()) ? null : reporter.getRole();
    // A reporter without author images gives a null URL; TumblrAuthorView then still shows its
    // placeholder.
    String imageUrl = reporter.getAuthorImages() != null ? reporter.getAuthorImages().getSmallImageUrl() : null;
    return new TumblrAuthorViewModelImpl(reporter.getDisplayName(), role, imageUrl, teamType);
  }

  @Nullable
  @Override
  public String getImageUrl() {
    return imageUrl;
  }

  @NonNull
  @Override
  public String getName() {
    return name;
  }

  @Nullable
  @Override
  public String getRole() {
    return role;
  }

  @Nullable
  @Override
  public TeamType getTeamType() {
    return teamType;
  }
}
