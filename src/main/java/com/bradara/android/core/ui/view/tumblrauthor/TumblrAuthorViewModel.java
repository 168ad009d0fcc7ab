package com.bradara.android.core.ui.view.tumblrauthor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradara.android.core.rest.model.team.TeamType;

/**
 * The author of a live blog post: name, optional role and image, and the team side the post
 * belongs to, which decides the side the image is shown on.
 */
public interface TumblrAuthorViewModel {
  @NonNull
  String getName();

  @Nullable
  String getRole();

  @Nullable
  String getImageUrl();

  @Nullable
  TeamType getTeamType();
}
