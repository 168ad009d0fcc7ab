package com.bradara.android.core.rest.liveblog.model;

/**
 * Static accessors for each PostsResponse.BasePost field: $FG$ methods read the field and $FS$
 * methods write it. The fields are private, so they go through the post's getter and setter.
 */
public class PostsResponse$BasePost$$PackageHelper {
  public static java.lang.String accessPostsResponse$BasePost$FG$id(
      com.bradara.android.core.rest.liveblog.model.PostsResponse.BasePost basePost) {
    return basePost.getId();
  }

  public static java.util.Date accessPostsResponse$BasePost$FG$publicationDate(
      com.bradara.android.core.rest.liveblog.model.PostsResponse.BasePost basePost) {
    return basePost.getPublicationDate();
  }

  public static void accessPostsResponse$BasePost$FS$id(
      com.bradara.android.core.rest.liveblog.model.PostsResponse.BasePost basePost,
      java.lang.String id) {
    basePost.setId(id);
  }

  public static void accessPostsResponse$BasePost$FS$publicationDate(
      com.bradara.android.core.rest.liveblog.model.PostsResponse.BasePost basePost,
      java.util.Date publicationDate) {
    basePost.setPublicationDate(publicationDate);
  }
}
