package com.bradara.testing

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import com.bradara.android.core.App
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (README): starts the program under Robolectric as Android would, from the
 * manifest's application and launcher activity, against the replacement servers. It lets the
 * program run, taps views by their visible text (-Dtap="First,Second"), saves a PNG of the screen
 * (-Dpng, default target/screen.png) and prints the text on it after each step. -Dlink=URI gives
 * the launch intent a link as its data; -Dwait=SECONDS is how long each step runs (default 10).
 * Activities that the program starts are started in turn, as the host does. Surefire's default
 * includes don't name this class, so `mvn test` runs it only when asked with -Dtest=StartProgram.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartProgram {
    private var current: Activity? = null

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The environment that the debug menu stores: the app's backends are the replacement servers.
        App.setEnvOverride(App.Env.TEST)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        System.getProperty("link")?.takeIf { it.isNotBlank() }?.let {
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(it)
        }
        launch(intent)
        val waitMillis = (System.getProperty("wait")?.toLongOrNull() ?: 10) * 1000
        run(waitMillis)
        show(0)
        System.getProperty("tap").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
            .forEachIndexed { i, text ->
                check(tap(text)) { "No view shows \"$text\"" }
                run(waitMillis)
                show(i + 1)
            }
    }

    private fun launch(intent: Intent) {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        current = Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Runs the main looper and lets background work go on for [millis] of real time. */
    private fun run(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { started ->
                if (started.component != null) launch(started)
            }
            Thread.sleep(50)
        }
    }

    private fun roots(): List<View> {
        val global = WindowManagerGlobal.getInstance()
        return global.viewRootNames.mapNotNull { global.getRootView(it) }.filter { it.isShown }
    }

    private fun show(step: Int) {
        val roots = roots()
        val top = roots.maxByOrNull { it.width * it.height } ?: return
        val bitmap = Bitmap.createBitmap(top.width.coerceAtLeast(1), top.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        roots.forEach { it.draw(canvas) }
        val png = File(System.getProperty("png")?.takeIf { it.isNotBlank() } ?: "target/screen.png").let {
            if (step == 0) it else File(it.parentFile, it.nameWithoutExtension + "-$step.png")
        }
        png.absoluteFile.parentFile.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("=== ${current?.javaClass?.name} (step $step, ${png.path}) ===")
        roots.forEach { root -> texts(root).forEach { println(it) } }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is RootForTest -> nodes(view.semanticsOwner.unmergedRootSemanticsNode).mapNotNull { label(it) }
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOfNotNull(view.contentDescription?.toString())
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun label(node: SemanticsNode): String? {
        val text = node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")
            ?: node.config.getOrNull(SemanticsProperties.EditableText)?.text
            ?: node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")
        return text?.takeIf { it.isNotBlank() }
    }

    private fun tap(text: String): Boolean {
        for (root in roots().reversed()) {
            if (tapIn(root, text)) return true
        }
        return false
    }

    private fun tapIn(view: View, text: String): Boolean {
        if (!view.isShown) return false
        if (view is RootForTest) {
            val node = nodes(view.semanticsOwner.unmergedRootSemanticsNode).firstOrNull { label(it) == text }
            var target: SemanticsNode? = node
            while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
            return target?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() != null
        }
        if (view is TextView && view.text?.toString() == text || view.contentDescription?.toString() == text) {
            var target: View? = view
            while (target != null && !target.isClickable) target = target.parent as? View
            return (target ?: view).performClick()
        }
        return view is ViewGroup && (0 until view.childCount).any { tapIn(view.getChildAt(it), text) }
    }
}
