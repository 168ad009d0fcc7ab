/*
 * Connects a HeadsUpNotification to its inflated layout. The card view is looked up once, stored
 * in the target's field, and given a debounced click listener and a touch listener that forward to
 * the target's handlers. The title, text and image views are then bound by id. unbind may be
 * called once; it clears every field and detaches both listeners.
 */
package com.bradara.android.core.ui.view.headsup;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradara.android.core.R;

public class HeadsUpNotification_ViewBinding implements Unbinder {
    private HeadsUpNotification target;

    /**
     * Kept so unbind can remove the listeners from the same view after the target's fields have
     * been cleared.
     */
    private View cardView;

    @UiThread
    @SuppressLint("ClickableViewAccessibility")
    public HeadsUpNotification_ViewBinding(final HeadsUpNotification target, View source) {
        this.target = target;

        View view;
        // A missing id throws an exception that names the field and both handlers depending on it.
        view = Utils.findRequiredView(source, R.id.notification_card_view, "field 'notificationCardView', method 'onNotificationCardViewClicked', and method 'onTouch'");
        target.notificationCardView = Utils.castView(view, R.id.notification_card_view, "field 'notificationCardView'", CardView.class);
        cardView = view;
        // The debouncing listener ignores clicks that arrive before a previous click has been
        // handled, so a quick double tap does not run the click command twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onNotificationCardViewClicked();
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View touchedView, MotionEvent event) {
                // The target's result is returned unchanged. Because it returns false for presses
                // and releases, the click listener still receives taps.
                return target.onTouch(event);
            }
        });

        target.notificationTitleView = Utils.findRequiredViewAsType(source, R.id.notification_title, "field 'notificationTitleView'", TextView.class);
        target.additionalTextView = Utils.findRequiredViewAsType(source, R.id.notification_additional_text, "field 'additionalTextView'", TextView.class);
        target.notificationMinuteView = Utils.findRequiredViewAsType(source, R.id.notification_minute, "field 'notificationMinuteView'", TextView.class);
        target.singleNotificationImageView = Utils.findRequiredViewAsType(source, R.id.single_notification_image, "field 'singleNotificationImageView'", ImageView.class);
        target.primaryImageView = Utils.findRequiredViewAsType(source, R.id.primary_notification_image, "field 'primaryImageView'", ImageView.class);
        target.secondaryImageView = Utils.findRequiredViewAsType(source, R.id.secondary_notification_image, "field 'secondaryImageView'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HeadsUpNotification target = this.target;
        // A second call throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.notificationCardView = null;
        target.notificationTitleView = null;
        target.additionalTextView = null;
        target.notificationMinuteView = null;
        target.singleNotificationImageView = null;
        target.primaryImageView = null;
        target.secondaryImageView = null;

        cardView.setOnClickListener(null);
        cardView.setOnTouchListener(null);
        cardView = null;

    }
}
