/*
 * Binds a MatchViewHighlightSharePart to its layout. Four child views are found by id and stored
 * in the part's fields, and three colors are resolved from resources, two of them from the same
 * color resource. unbind nulls the four view fields once and throws on any repeat call.
 */
package com.bradara.android.core.ui.view.match;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.R;

public final class MatchViewHighlightSharePart_ViewBinding implements Unbinder {
  private MatchViewHighlightSharePart target;

  @UiThread
  public MatchViewHighlightSharePart_ViewBinding(MatchViewHighlightSharePart target) {
    // Searches for the children within the part itself.
    this(target, target);
  }

  @UiThread
  public MatchViewHighlightSharePart_ViewBinding(MatchViewHighlightSharePart target, View source) {
    this.target = target;

    target.highlightsButton = Utils.findRequiredViewAsType(source, R.id.card_match_highlights_button, "field 'highlightsButton'", TextView.class);
    target.broadcastersContainer = Utils.findRequiredViewAsType(source, R.id.broadcasters_container, "field 'broadcastersContainer'", LinearLayout.class);
    // The broadcasters view must be a MatchViewBroadcasterLinks, or the lookup throws an exception
    // naming the field.
    target.broadcasters = Utils.findRequiredViewAsType(source, R.id.broadcasters, "field 'broadcasters'", MatchViewBroadcasterLinks.class);
    target.unavailableHighlightsText = Utils.findRequiredViewAsType(source, R.id.highlights_unavailable, "field 'unavailableHighlightsText'", TextView.class);

    Context context = source.getContext();
    // broadcastersTextColor and iconTintColor both come from default_general_light_color, so
    // changing that one color changes both.
    target.broadcastersTextColor = ContextCompat.getColor(context, R.color.default_general_light_color);
    target.broadcastersTextColorDarkTheme = ContextCompat.getColor(context, R.color.match_dark_theme_broadcaster_link);
    target.iconTintColor = ContextCompat.getColor(context, R.color.default_general_light_color);
  }

  @Override
  public void unbind() {
    MatchViewHighlightSharePart target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first makes a second unbind throw; the color ints stay set.
    this.target = null;

    target.highlightsButton = null;
    target.broadcastersContainer = null;
    target.broadcasters = null;
    target.unavailableHighlightsText = null;
  }
}
