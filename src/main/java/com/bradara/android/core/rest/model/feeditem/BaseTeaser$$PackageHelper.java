/*
 * Static getters and setters reach BaseTeaser's id and competitionId fields from outside its
 * package; each FG method reads one field and each FS method writes it, with no other logic.
 */
package com.bradara.android.core.rest.model.feeditem;

/**
 * Field access to BaseTeaser for the Parcelable wrappers of its subclasses in other packages.
 */
public class BaseTeaser$$PackageHelper {
  /**
   * Reads the field directly rather than through a getter; a null baseTeaser throws
   * NullPointerException.
   */
  public static java.lang.String accessBaseTeaser$FG$id(
      com.bradara.android.core.rest.model.feeditem.BaseTeaser baseTeaser) {
    return baseTeaser.id;
  }

  public static void accessBaseTeaser$FS$id(
      com.bradara.android.core.rest.model.feeditem.BaseTeaser baseTeaser, java.lang.String id) {
    baseTeaser.id = id;
  }

  public static java.lang.String accessBaseTeaser$FG$competitionId(
      com.bradara.android.core.rest.model.feeditem.BaseTeaser baseTeaser) {
    return baseTeaser.competitionId;
  }

  public static void accessBaseTeaser$FS$competitionId(
      com.bradara.android.core.rest.model.feeditem.BaseTeaser baseTeaser, java.lang.String competitionId) {
    baseTeaser.competitionId = competitionId;
  }
}
