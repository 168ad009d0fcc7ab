/*
 * Starts the whole app with a Resources shadow that fails to load one bundled drawable. It then
 * expects the sideloading warning and the store link behind its button. SideloadedResources
 * intercepts every loadDrawable call and throws only for ic_goal. It hands every other id to the
 * real method through a reflector, so all other drawables still load.
 */
package com.bradara.android.core.helper

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.TypedValue
import com.bradara.testing.AppHost
import com.bradara.testing.AppHostRunner
import com.bradara.uel.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowResources
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/** J38: a copy of the app without its bundled drawables starts on the sideloading warning, whose button opens the store. */
@RunWith(AppHostRunner::class)
@Config(shadows = [SideloadingDetectorTest.SideloadedResources::class])
class SideloadingDetectorTest {

    /** Resources of a sideloaded copy: the bundled ic_goal is missing. */
    @Implements(Resources::class)
    class SideloadedResources : ShadowResources() {
        /**
         * Robolectric injects the real Resources instance this shadow stands for. The reflector
         * below needs it to reach the real method.
         */
        @RealObject
        private lateinit var resources: Resources

        @Implementation
        protected fun loadDrawable(value: TypedValue, id: Int, density: Int, theme: Resources.Theme?): Drawable {
            // Throwing NotFoundException for this one id is the same failure the real method gives
            // for a missing resource.
            if (id == R.drawable.ic_goal) throw Resources.NotFoundException("ic_goal")
            // The @Direct reflector calls the real loadDrawable instead of the shadowed one.
            // Without it this call would recurse back into the override.
            return reflector(Loader::class.java, resources).loadDrawable(value, id, density, theme)
        }

        /**
         * The signature must match the real loadDrawable so the reflector can bind to it.
         */
        @ForType(Resources::class)
        interface Loader {
            @Direct
            fun loadDrawable(value: TypedValue, id: Int, density: Int, theme: Resources.Theme?): Drawable
        }
    }

    @Test
    fun sideloadedAppWarnsAndOpensTheStore() {
        val host = AppHost()
        host.launchReturningUser()
        // The 20-second limit gives the app time to start and reach the warning.
        assertTrue(host.runUntilShown("Open Play Store", 20_000))
        assertTrue(host.tap("Open Play Store"))
        // The store link is recorded on the application's shadow, not the activity's, and is read
        // from there.
        val store = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("https://play.google.com/store/apps/details?id=com.bradara.uel", store.dataString)
    }
}
