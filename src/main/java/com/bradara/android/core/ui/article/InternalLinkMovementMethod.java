/*
 * Sends a finger lift that lands on a URL span to the app's configured link navigation handler, so
 * the platform does not open the link. getInstance lazily creates one shared instance, which can
 * be set as a TextView's movement method. onTouchEvent maps the touch point to a character offset
 * and passes the URL of the first span found there to handleLink. Touches that are not a lift, or
 * that miss every URL span, go to LinkMovementMethod as usual.
 */
package com.bradara.android.core.ui.article;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bradara.android.core.base.UefaCoreConfiguration;

/**
 * Link handling for articles: hands any touched URL in the text to the link navigation handler.
 */
public class InternalLinkMovementMethod extends LinkMovementMethod {
  /**
   * Created by the first getInstance call and returned to every later caller.
   */
  private static InternalLinkMovementMethod internalLinkMovementMethod;

  public static InternalLinkMovementMethod getInstance() {
    if (internalLinkMovementMethod == null) {
      internalLinkMovementMethod = new InternalLinkMovementMethod();
    }
    return internalLinkMovementMethod;
  }

  /**
   * The context argument is not read. The URL goes to the handler from the core configuration,
   * along with null and two false flags whose meaning is defined by that handler.
   */
  private static void handleLink(@NonNull Context context, @NonNull String link) {
    UefaCoreConfiguration.get().getLinkNavigationHandler().handleLink(link, null, false, false);
  }

  @Override public boolean onTouchEvent(@NonNull TextView widget, @NonNull Spannable buffer,
                                        @NonNull MotionEvent event) {
    int action = event.getAction();

    if (action == MotionEvent.ACTION_UP) {
      int x = (int) event.getX();
      int y = (int) event.getY();

      // Subtracting padding and adding scroll puts x and y in the Layout's own coordinates. For
      // example, a touch at x=50 with 16 px of left padding and no scroll maps to x=34.
      x -= widget.getTotalPaddingLeft();
      y -= widget.getTotalPaddingTop();

      x += widget.getScrollX();
      y += widget.getScrollY();

      Layout layout = widget.getLayout();
      int line = layout.getLineForVertical(y);
      int off = layout.getOffsetForHorizontal(line, x);

      // A zero-width query at off returns every URLSpan that covers that character. Only the first
      // one is used when spans overlap.
      URLSpan[] link = buffer.getSpans(off, off, URLSpan.class);

      if (link.length != 0) {
        String url = link[0].getURL();
        handleLink(widget.getContext(), url);
        // Returning true consumes the lift, so the superclass never handles the same link a second
        // time.
        return true;
      }
    }
    return super.onTouchEvent(widget, buffer, event);
  }
}
