/*
 * Configures the app's React Native host. Developer support is switched off and the JavaScript
 * entry module is index.android. The native package list starts with the autolinked PackageList,
 * then a fixed set of third-party packages, and finally an in-house configuration package.
 */
package com.bradara.ucl

import android.app.Application
import cl.json.RNSharePackage
import com.BV.LinearGradient.LinearGradientPackage
import com.airbnb.android.react.navigation.NativeNavigationPackage
import com.brentvatne.react.ReactVideoPackage
import com.dylanvann.fastimage.FastImageViewPackage
import com.facebook.react.PackageList
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.github.yamill.orientation.OrientationPackage
import com.horcrux.svg.SvgPackage
import com.kevinresol.react_native_default_preference.RNDefaultPreferencePackage
import com.oblador.vectoricons.VectorIconsPackage
import com.reactnativecommunity.asyncstorage.AsyncStoragePackage
import com.reactnativecommunity.netinfo.NetInfoPackage
import com.reactnativecommunity.webview.RNCWebViewPackage
import com.sbugert.rnadmob.RNAdMobPackage
import com.swmansion.gesturehandler.react.RNGestureHandlerPackage
import com.swmansion.reanimated.ReanimatedPackage
import com.swmansion.rnscreens.RNScreensPackage
import com.bradara.gaminghubrncorelibrary.GamingHubPackage
import com.bradara.react.uefaconfiguration.UefaConfigurationPackage

class UclReactNativeHost(application: Application?) : ReactNativeHost(application) {

    /**
     * Returning false turns off developer tooling such as the dev menu, so the host runs the
     * bundled JavaScript.
     */
    public override fun getUseDeveloperSupport(): Boolean = false

    public override fun getPackages(): List<ReactPackage> {
        // Packages are appended in the order they appear in this list.
        val externalLibs = listOf(
                NativeNavigationPackage(),
                LinearGradientPackage(),
                VectorIconsPackage(),
                FastImageViewPackage(),
                RNAdMobPackage(),
                OrientationPackage(),
                ReactVideoPackage(),
                SvgPackage(),
                LinearGradientPackage(),
                GamingHubPackage(),
                RNDefaultPreferencePackage(),
                RNCWebViewPackage(),
                NetInfoPackage(),
                AsyncStoragePackage(),
                RNGestureHandlerPackage(),
                RNScreensPackage(),
                ReanimatedPackage(),
                RNSharePackage()
        )

        val internalLibs = listOf(
                UefaConfigurationPackage()
        )

        // apply changes and returns the list that PackageList provides, so every manually listed
        // package comes after all autolinked ones, with external packages before internal ones.
        return PackageList(this).packages.apply {
            addAll(externalLibs)
            addAll(internalLibs)
        }
    }

    /**
     * Name of the JavaScript module the host uses as the bundle's entry point.
     */
    public override fun getJSMainModuleName(): String = "index.android"
}
