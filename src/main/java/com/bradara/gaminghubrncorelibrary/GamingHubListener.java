package com.bradara.gaminghubrncorelibrary;

import android.os.Bundle;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Callbacks the GamingHub makes towards the host app for navigation, authentication and
 * notification settings.
 */
public interface GamingHubListener extends GamingHubBaseListener {

    /**
     * The type of authentication changed
     */
    @IntDef({AUTH_STATUS_UPDATE, AUTH_STATUS_LOGIN, AUTH_STATUS_LOGOUT})
    @Retention(RetentionPolicy.SOURCE)
    @interface AUTH_STATUS {
    }

    /**
     * The user wants to open the menu
     */
    void openMenu();

    /**
     * The authentication has changed. A proper UI update is needed for the new user
     *
     * @param status The status of the change
     */
    void authChanged(@AUTH_STATUS int status);

    /**
     * Show or hide the tab bar of the app
     *
     * @param show The flag to show/hide the tab bar of the app
     */
    void showTabBar(boolean show);

    /**
     * Open the given url with an optional bundle of extra parameters, unlike openLink which takes
     * the url alone.
     */
    void open(@NonNull String url, @Nullable Bundle bundle);

    /**
     * Open a specific url
     *
     * @param url The url to be opened
     */
    void openLink(@NonNull String url);

    /**
     * Close the whole SDK and final view
     */
    void close();

    /**
     * There was an error on authorization
     */
    void authError();

    /**
     * Login the user to the app
     *
     * @param email    The email of the user
     * @param password The password of the user
     */
    void login(@NonNull final String email, @Nullable final String password);

    /**
     * Logout the user from the app
     */
    void logout();

    /**
     * Register a user to the app
     *
     * @param email    The email of the user
     * @param password The password of the user
     */
    void register(@NonNull final String email, @Nullable final String password);

    /**
     * User has enabled or disabled the notifications for the particular game
     *
     * @param game    The game id
     * @param enabled The new status of the notification flag
     */
    void enableGameNotifications(@NonNull String game, boolean enabled);

    /**
     * Check if the notifications are enabled
     *
     * @return True if notifications is enabled for this app
     */
    boolean areNotificationsEnabled();

    /**
     * The only values authChanged should receive. The IntDef above is kept at source level only,
     * so lint flags other ints but nothing checks them at runtime.
     */
    int AUTH_STATUS_UPDATE = 0;
    int AUTH_STATUS_LOGIN = 1;
    int AUTH_STATUS_LOGOUT = 2;

}
