package com.bradara.gaminghubrncorelibrary.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradara.gaminghubrncorelibrary.GamingHubModule;

/**
 * When the user comes back from the system's notification settings that the hub opened, the hub
 * is told to refresh, so it reads the notification state again.
 */
public class GamingHubLifecycleListener implements Application.ActivityLifecycleCallbacks {
    private static boolean appSettingsOpened;

    public static void setAppSettingsOpened(boolean opened) {
        appSettingsOpened = opened;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        if (appSettingsOpened) {
            appSettingsOpened = false;
            GamingHubModule.notifyRefresh();
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
