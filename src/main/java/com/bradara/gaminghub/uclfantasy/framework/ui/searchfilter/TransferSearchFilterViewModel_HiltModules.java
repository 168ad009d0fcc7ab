/*
 * Registers TransferSearchFilterViewModel with Hilt. BindsModule, installed in ViewModelComponent,
 * enters the view model into the view model map under its fully qualified class name, and
 * KeyModule, installed in ActivityRetainedComponent, adds that name to the key set.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement
public final class TransferSearchFilterViewModel_HiltModules {

    @Module
    @InstallIn({ViewModelComponent.class})
    public static abstract class BindsModule {
        @Binds
        @IntoMap
        @StringKey("com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter.TransferSearchFilterViewModel")
        @HiltViewModelMap
        public abstract ViewModel binds(TransferSearchFilterViewModel transferSearchFilterViewModel);

        private BindsModule() {
        }
    }

    @Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
        @Provides
        @IntoSet
        @HiltViewModelMap.KeySet
        public static String provide() {
            // Has to match the StringKey above exactly; a mismatch leaves the map entry and the
            // key set out of step.
            return "com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter.TransferSearchFilterViewModel";
        }

        private KeyModule() {
        }
    }

    private TransferSearchFilterViewModel_HiltModules() {
    }
}
