package com.bradara.idp;

import androidx.annotation.NonNull;

import com.gigya.android.sdk.Gigya;

/**
 * Helper class holding a singleton instance of Gigya.
 */
public class GigyaProvider {

    /**
     * Stays null until assigned; requireGigya throws IllegalStateException until then.
     */
    public static Gigya gigya;

    @NonNull
    public static Gigya requireGigya() {
        if (gigya == null) {
            throw new IllegalStateException("GigyaProvider not initialized");
        }
        return gigya;
    }
}
