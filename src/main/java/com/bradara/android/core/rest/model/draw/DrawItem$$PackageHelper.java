/*
 * Each static method reads or sets one field of the given DrawItem directly: those with $FG$ in
 * their names return the field, and those with $FS$ set it. None of them checks its input, so a
 * null drawItem fails on the field access.
 */
package com.bradara.android.core.rest.model.draw;

/**
 * Field access to DrawItem for the Parcelable wrappers of its subclasses in other packages.
 */
public class DrawItem$$PackageHelper {
  public static java.lang.String accessDrawItem$FG$title(
      com.bradara.android.core.rest.model.draw.DrawItem drawItem) {
    return drawItem.title;
  }

  public static void accessDrawItem$FS$title(
      com.bradara.android.core.rest.model.draw.DrawItem drawItem, java.lang.String title) {
    drawItem.title = title;
  }

  /**
   * isDrawn is a primitive boolean, so unlike title it never holds null.
   */
  public static boolean accessDrawItem$FG$isDrawn(
      com.bradara.android.core.rest.model.draw.DrawItem drawItem) {
    return drawItem.isDrawn;
  }

  public static void accessDrawItem$FS$isDrawn(
      com.bradara.android.core.rest.model.draw.DrawItem drawItem, boolean isDrawn) {
    drawItem.isDrawn = isDrawn;
  }
}
