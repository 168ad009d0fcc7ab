/*
 * Keeps one process-wide manager that owns at most one heads-up view attached to the
 * WindowManager. displayView adds a view as a translucent overlay at the top of the screen, pushed
 * below any display cutout. It replaces the previous view and fades the new one in, but only while
 * the activity is resumed and overlay permission is granted. removeCurrentView detaches the
 * current view. cleanup also drops the singleton, so the next getInstance creates a fresh manager
 * with no view.
 */
package com.bradara.android.core.ui.view.headsup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.DisplayCutout;
import android.view.Gravity;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.bradara.android.core.ui.base.BaseActivity;

public class HeadsUpNotificationManager {

    /**
     * The static instance holds a view whose context is an activity. The field is volatile for the
     * double-checked locking in getInstance.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile HeadsUpNotificationManager instance;

    /**
     * The view this manager last attached. It is set to null only after an actual removal.
     */
    private View currentlyDisplayedView;

    private HeadsUpNotificationManager() {}

    public static boolean canDrawOverlays(@Nullable final Context context) {
        // Before Android M no runtime overlay permission exists, so this is always true there;
        // otherwise a null context gives false.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || (context != null && Settings.canDrawOverlays(context));
    }

    /**
     * Only from Android M on can the user be sent to grant overlay permission.
     */
    public static boolean canShowPermissionDialog() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static void cleanup(@NonNull final BaseActivity activity) {
        if (instance != null) {
            instance.removeCurrentView(activity);
            instance = null;
        }
    }

    public static HeadsUpNotificationManager getInstance() {
        // The second null check inside the lock stops two threads from each creating an instance.
        if (instance == null) {
            synchronized (HeadsUpNotificationManager.class) {
                if (instance == null) {
                    instance = new HeadsUpNotificationManager();
                }
            }
        }

        return instance;
    }

    /**
     * Shows the given view as an overlay at the top of the screen, replacing any view currently displayed.
     *
     * @param viewToDisplay the {@link View} to show.
     * @param activity the {@link BaseActivity} under which the views will be shown.
     */
    public void displayView(@NonNull final View viewToDisplay, @NonNull final BaseActivity activity) {
        final WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        // Used as the window's y offset: it is the cutout's safe top inset on Android P and later,
        // and 0 otherwise. Root insets are null while the decor view is not attached, which also
        // gives 0.
        int topLayoutMargin = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowInsets rootInsets = activity.getWindow().getDecorView().getRootWindowInsets();
            DisplayCutout displayCutout = rootInsets != null ? rootInsets.getDisplayCutout() : null;
            if (displayCutout != null) {
                topLayoutMargin = displayCutout.getSafeInsetTop();
            }
        }
        if (wm != null && activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED) && canDrawOverlays(activity)) {
            // From Android O, windows drawn over other apps must use TYPE_APPLICATION_OVERLAY;
            // older versions use the system error type.
            @SuppressWarnings("deprecation") int type = Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_SYSTEM_ERROR
                    : WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            // Full width, content height, x 0 and y topLayoutMargin. Not focusable keeps key input
            // with the activity, and not touch modal lets touches outside the card reach the
            // windows behind it.
            final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    0,
                    topLayoutMargin,
                    type,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    PixelFormat.TRANSLUCENT
            );

            // With top gravity, the y offset is measured down from the top edge of the screen.
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;

            if (currentlyDisplayedView != null) {
                removeCurrentView(activity);
            }

            currentlyDisplayedView = viewToDisplay;

            // Starts fully transparent and reaches full opacity over 500 ms once added.
            currentlyDisplayedView.setAlpha(0.0f);
            wm.addView(currentlyDisplayedView, params);

            final int openingAnimationDuration = 500;

            currentlyDisplayedView
                    .animate()
                    .alpha(1.0f)
                    .setDuration(openingAnimationDuration)
                    .start();
        }
    }

    public void removeCurrentView(@NonNull final BaseActivity activity) {
        final WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        // Removes the view only while it is attached, so calling this again or after the view has
        // left the window does nothing.
        if (windowManager != null && currentlyDisplayedView != null && currentlyDisplayedView.getParent() != null) {
            windowManager.removeView(currentlyDisplayedView);
            currentlyDisplayedView = null;
        }
    }
}
