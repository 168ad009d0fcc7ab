package com.bradara.gaminghubrncorelibrary;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * The interface to use when extending the GamingHub with context
 */
public interface GamingHubHostListener extends GamingHubBaseListener {

    /**
     * Open a specific screen in the GamingHub
     *
     * @param screen The screen to open
     * @param title  The title to display in the hub of the new screen
     * @param params An optional bundle of parameters for the screen
     */
    void openScreen(@NonNull String screen, @NonNull String title, @Nullable Bundle params);

    /**
     * Set the username for the current user
     *
     * @param name       The new username to set
     * @param completion The completion for callback
     */
    void setUsername(@NonNull String name, @Nullable Completion<Boolean> completion);

    /**
     * Set the avatar for the current user
     *
     * @param number     The new avatar index to set
     * @param imageUrl   The image URL of the new avatar to set
     * @param completion The completion for callback
     */
    void setAvatar(int number, @NonNull String imageUrl, @Nullable Completion<Boolean> completion);

    /**
     * Signal that the user wants to be able to receive notifications
     */
    void notificationsRequested();

    /**
     * Subscribe to email notifications
     *
     * @param email      The email to subscribe
     * @param completion The completion for callback
     */
    void subscribeToEmail(@NonNull String email, @Nullable Completion<Boolean> completion);

    /**
     * Retrieve the email subscriptions from the host app
     *
     * @param completion The completion for callback reporting the subscribed emails
     */
    void getEmailSubscriptions(@NonNull Completion<List<String>> completion);

    /**
     * Used to open UEFA profile for managing options from there
     */
    void openUefaProfile();

    /**
     * Callback interface for the host listener requests
     *
     * @param <T> The type of the response
     */
    interface Completion<T> {
        /**
         * Complete the current reply
         *
         * @param response The response
         * @param error    The error
         */
        void onComplete(T response, Throwable error);
    }
}
