/*
 * Dagger factory that hands out the WebViewViewModel key string. One shared instance serves all
 * callers, and each get returns the constant from KeyModule.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.rules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WebViewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {

    /**
     * The holder class is initialized on the first getInstance call, so the single instance is
     * built lazily with the thread safety of class loading.
     */
    public static final class InstanceHolder {
        private static final WebViewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WebViewViewModel_HiltModules_KeyModule_ProvideFactory();

        public static WebViewViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }

        private InstanceHolder() {
        }
    }

    public static WebViewViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.getInstance();
    }

    public static String provide() {
        // Reads the constant from KeyModule and passes it through Preconditions.c before returning
        // it.
        String key = WebViewViewModel_HiltModules.KeyModule.provide();
        Preconditions.c(key);
        return key;
    }

    @Override // javax.inject.Provider
    public String get() {
        return provide();
    }
}
