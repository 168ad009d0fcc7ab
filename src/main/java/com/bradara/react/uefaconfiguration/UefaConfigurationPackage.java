/*
 * Lists the UefaConfiguration native module for React Native to create with the app's React
 * context, and adds no view managers.
 */
package com.bradara.react.uefaconfiguration;

import androidx.annotation.NonNull;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/**
 * Registers the UefaConfiguration native module with React Native; it brings no views.
 */
public class UefaConfigurationPackage implements ReactPackage {

    @NonNull
    @Override
    public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactContext) {
        // Each call builds a new module from the context it is passed.
        return Collections.singletonList(new UefaConfigurationModule(reactContext));
    }

    @NonNull
    @Override
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
