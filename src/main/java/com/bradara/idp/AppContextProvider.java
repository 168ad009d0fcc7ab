package com.bradara.idp;

import android.app.Application;

import androidx.annotation.NonNull;

/**
 * Helper class holding a singleton instance of the Application.
 */
public class AppContextProvider {

    /**
     * Stays null until assigned; requireApplication throws IllegalStateException until then.
     */
    public static Application application;

    @NonNull
    public static Application requireApplication() {
        if (application == null) {
            throw new IllegalStateException("GigyaProvider not initialized");
        }
        return application;
    }
}
