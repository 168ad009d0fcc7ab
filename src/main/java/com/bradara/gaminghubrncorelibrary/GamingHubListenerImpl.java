/*
 * Implements GamingHubListener with empty bodies for every callback except the notification check.
 * areNotificationsEnabled asks the system through the application context of the React context
 * held by GamingHubModule. It reports the app-wide notification switch, and on Android O and later
 * a channel whose id equals the package name decides the result when that channel exists.
 */
package com.bradara.gaminghubrncorelibrary;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

public class GamingHubListenerImpl implements GamingHubListener {
    @Override
    public void openMenu() {

    }

    @Override
    public void authChanged(int status) {

    }

    @Override
    public void showTabBar(boolean show) {

    }

    @Override
    public void open(@NonNull String url, @Nullable Bundle bundle) {

    }

    @Override
    public void openLink(@NonNull String url) {

    }

    @Override
    public void close() {

    }

    @Override
    public void authError() {

    }

    @Override
    public void login(@NonNull String email, @Nullable String password) {

    }

    @Override
    public void logout() {

    }

    @Override
    public void register(@NonNull String email, @Nullable String password) {

    }

    @Override
    public void enableGameNotifications(@NonNull String game, boolean enabled) {

    }

    @Override
    public boolean areNotificationsEnabled() {
        // The null check guards only the application context returned here.
        Context context = GamingHubModule.getReactContext().getApplicationContext();
        if (context == null) return false;

        boolean notificationsEnabled = false;
        final NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        notificationsEnabled = notificationManagerCompat.areNotificationsEnabled();
        // Channels exist only from Android O, and when the app-wide switch is off the answer is
        // already false, so the channel lookup is skipped in both cases.
        if (notificationsEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A channel named after the package can still be muted on its own
            final NotificationChannel notificationChannel = notificationManagerCompat.getNotificationChannel(context.getPackageName());
            if (notificationChannel != null) {
                // Any importance other than IMPORTANCE_NONE counts as enabled, so a channel set to
                // IMPORTANCE_LOW still yields true.
                return notificationChannel.getImportance() != NotificationManager.IMPORTANCE_NONE;
            }
        }
        // Reached on versions before O, when the app-wide switch is off, or when no channel with
        // the package name exists.
        return notificationsEnabled;
    }
}
