package com.bradara.testing

import android.os.Looper
import android.os.SystemClock
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPausedLooper
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * Runs the main looper as [AppHost.run] does, but at most [MAX_TASKS] tasks per step: a Compose
 * screen with an endless animation (a loading shimmer) asks for the next frame in each frame, and
 * Robolectric's vsync moves the clock with it, so idling the looper never ends on such a screen.
 */
object BoundedMainLooper {
    private const val MAX_TASKS = 300
    private val crashes = java.util.Collections.synchronizedList(mutableListOf<Throwable>())

    /** After [AppHost.launch]: a background thread's end fails the run, as in [AppHost.run]. */
    fun watchCrashes() {
        crashes.clear()
        val host = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            host?.uncaughtException(thread, e)
            if (e !is UnsatisfiedLinkError) crashes.add(e)
        }
    }

    fun run(millis: Long) {
        val looper = shadowOf(Looper.getMainLooper()) as ShadowPausedLooper
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(50))
            var n = 0
            while (n++ < MAX_TASKS) {
                val next = looper.nextScheduledTaskTime
                if (next == Duration.ZERO || next.toMillis() > SystemClock.uptimeMillis()) break
                looper.runOneTask()
            }
            crashes.firstOrNull()?.let { throw AssertionError("A background thread crashed", it) }
            Thread.sleep(50)
        }
    }

    /**
     * Hands [link] to the running activity as Android hands a link to a running task
     * (onNewIntent), once the start has set up its screens.
     */
    fun openLink(host: AppHost, link: String) {
        val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(link))
        android.app.Activity::class.java.getDeclaredMethod("onNewIntent", android.content.Intent::class.java)
            .apply { isAccessible = true }.invoke(host.current, intent)
    }

    /** Runs until [text] is on the screen, for at most [millis]; true when it is. */
    fun runUntilShown(host: AppHost, text: String, millis: Long = 30_000): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            if (host.texts().any { it == text }) return true
            run(200)
        }
        return host.texts().any { it == text }
    }
}
