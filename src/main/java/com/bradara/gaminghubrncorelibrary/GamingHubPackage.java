/*
 * A React Native package that gives the bridge one native module and no view managers, so the
 * hub's methods reach JavaScript without any custom UI.
 */
package com.bradara.gaminghubrncorelibrary;

import androidx.annotation.NonNull;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/** Registers GamingHubModule with the React Native host. */
public class GamingHubPackage implements ReactPackage {
    @NonNull
    @Override
    public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactContext) {
        // A new module is built for the context passed in each time the host asks; the returned
        // list is immutable.
        return Collections.singletonList(new GamingHubModule(reactContext));
    }

    @NonNull
    @Override
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactContext) {
        // The empty list means the package adds no native UI components.
        return Collections.emptyList();
    }
}
