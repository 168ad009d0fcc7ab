/*
 * Registers WebViewViewModel with Hilt in two halves. BindsModule puts the view model into the
 * Hilt view model map under its fully qualified class name, and KeyModule adds that same name to
 * the key set in the activity-retained component.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.rules;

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
public final class WebViewViewModel_HiltModules {

    @Module
    @InstallIn({ViewModelComponent.class})
    public static abstract class BindsModule {
        @Binds
        @IntoMap
        @StringKey("com.bradara.gaminghub.uclfantasy.framework.ui.rules.WebViewViewModel")
        @HiltViewModelMap
        public abstract ViewModel binds(WebViewViewModel webViewViewModel);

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
            // Must equal the StringKey on binds above, or the map entry and the key set no longer
            // match.
            return "com.bradara.gaminghub.uclfantasy.framework.ui.rules.WebViewViewModel";
        }

        private KeyModule() {
        }
    }

    private WebViewViewModel_HiltModules() {
    }
}
