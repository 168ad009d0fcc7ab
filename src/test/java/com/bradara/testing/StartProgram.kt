package com.bradara.testing

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): starts the program under Robolectric as Android would, from the
 * manifest's application and launcher activity, against the replacement servers. It lets the
 * program run, taps views by their visible text (-Dtap="First,Second"), scrolling the screen's list to a text
 * further down, types into fields (-Dtype="Hint or label=text", after the taps; such a step may also stand among
 * them), saves a PNG of the screen (-Dpng, default target/screen.png) and prints the text on it after each step.
 * -Dlink=URI gives the launch intent a link as its data; -Dopen=URI opens a link in the running app after the taps, as Android
 * delivers one (a new intent to the running activity), and the screen is shown once more; -Dthen="Text,..." taps
 * after the link is delivered (the privacy screen it may show first); -Dwait=SECONDS is how long each step runs
 * (default 10). A permission the program asks for is granted, as by a user who taps Allow.
 * Activities that the program starts are started in turn, as the host does, while the screen in front keeps to real time
 * (its endless animations wait). Surefire's default
 * includes don't name this class, so `mvn test` runs it only when asked with -Dtest=StartProgram.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartProgram {
    @Test
    fun start() {
        val host = AppHost(framesWaitForStarts = true)
        host.launch(System.getProperty("link")?.takeIf { it.isNotBlank() })
        val waitMillis = (System.getProperty("wait")?.toLongOrNull() ?: 10) * 1000
        host.run(waitMillis)
        host.show(0, System.getProperty("png"))
        var step = 0
        fun tap(texts: String?) = texts.orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }.forEach { text ->
            val field = text.substringBefore('=', "")
            if (field.isNotEmpty()) check(host.type(field, text.substringAfter('='))) { "No field \"$field\"" }
            // A text further down a list is scrolled to, as a user swipes it into view.
            else check(host.tap(text) || host.scrollUntilShown(text) && host.tap(text)) { "No view shows \"$text\"" }
            host.run(waitMillis)
            host.show(++step, System.getProperty("png"))
        }
        tap(System.getProperty("tap"))
        tap(System.getProperty("type"))
        System.getProperty("open")?.takeIf { it.isNotBlank() }?.let {
            host.open(it)
            host.run(waitMillis)
            host.show(++step, System.getProperty("png"))
            tap(System.getProperty("then"))
        }
    }
}
