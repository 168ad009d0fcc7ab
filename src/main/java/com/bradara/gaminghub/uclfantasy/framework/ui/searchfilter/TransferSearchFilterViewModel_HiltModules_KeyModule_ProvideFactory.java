/*
 * Dagger factory that returns the TransferSearchFilterViewModel key string from KeyModule; create
 * always returns the same lazily built instance.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransferSearchFilterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {

    public static final class InstanceHolder {
        /**
         * The holder's static field is set when the holder class is first initialized, which the
         * JVM does once and thread-safely.
         */
        private static final TransferSearchFilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TransferSearchFilterViewModel_HiltModules_KeyModule_ProvideFactory();

        public static TransferSearchFilterViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }

        private InstanceHolder() {
        }
    }

    public static TransferSearchFilterViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.getInstance();
    }

    public static String provide() {
        // Fetches the constant and runs it through Preconditions.c before returning it. Get
        // delegates here, so every call yields the same string.
        String key = TransferSearchFilterViewModel_HiltModules.KeyModule.provide();
        Preconditions.c(key);
        return key;
    }

    @Override // javax.inject.Provider
    public String get() {
        return provide();
    }
}
