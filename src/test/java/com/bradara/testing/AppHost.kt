package com.bradara.testing

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.Choreographer
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.bradara.ucl.helper.UclPreferences
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSystemClock
import java.io.File
import java.time.Duration

/**
 * The host's part of Android for the program under Robolectric (run by [AppHostRunner]): it starts
 * the manifest's launcher activity, runs the main looper in real time while background work goes
 * on, starts the activities that the program starts, binds the services that it binds, and reads
 * and taps the screen by its visible text, as a user would. With [framesWaitForStarts] (the start command) an activity
 * that the program starts is set up while the frames wait, as in a recreate, and they go on at the next [run] step: the
 * screen in front may have an endless animation (a Compose InfiniteTransition), whose frames would keep the setup's
 * idling of the main looper from ending.
 */
class AppHost(private val framesWaitForStarts: Boolean = false) {
    var current: Activity? = null
        private set

    /** The launcher activity's lifecycle, by which a link reaches it while it runs ([open]). */
    private var launched: ActivityController<out Activity>? = null

    /** The activities started, bottom to top, until they finish. */
    private val started = mutableListOf<ActivityController<out Activity>>()

    /** Exceptions that ended a background thread, which would end the app on a device. */
    private val crashes = java.util.Collections.synchronizedList(mutableListOf<Throwable>())

    /** Starts the launcher activity, with [link] as its data. */
    fun launch(link: String? = null) {
        val app = RuntimeEnvironment.getApplication()
        // Android's handler ends the app; here the test fails. The host has none of the app's
        // native libraries (Fresco's memory pool loads one), so that error only ends the thread.
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            if (e is UnsatisfiedLinkError) println("No native library on this host (${thread.name}): ${e.message}")
            else crashes.add(e)
        }
        bindServices()
        app.registerActivityLifecycleCallbacks(recreateWithoutFrames)
        try {
            start(launchIntent(link))
        } catch (e: RuntimeException) {
            // The run's summary prints only the message: it names where the start failed.
            throw AssertionError("$e at " + e.stackTrace.take(12).joinToString(" < "), e)
        }
    }

    /** The launcher activity's intent, with [link] as its data. */
    private fun launchIntent(link: String?): Intent {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        link?.let {
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(it)
        }
        return intent
    }

    /**
     * Opens [link] in the running app, as Android delivers a link opened while the app runs: the launcher activity
     * started by [launch] is paused, gets the link as a new intent (onNewIntent) and is resumed.
     */
    fun open(link: String) {
        launched!!.pause().newIntent(launchIntent(link)).resume()
    }

    /** Starts the launcher activity as a user who has given consent and finished the first-run steps. */
    fun launchReturningUser(link: String? = null) {
        UclPreferences.getDefaultPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("IABTCF_TCString", "consent").putStringSet("PREF_FIRST_START", setOf("MALE"))
            .putBoolean("PREF_HAS_ACCEPTED_PRIVACY", true).commit()
        launch(link)
    }

    /**
     * Android creates a service when it is first bound; Robolectric hands bindService only a binder
     * given beforehand, unless it is told to create the app's own bound services as Android does.
     */
    private fun bindServices() {
        System.setProperty("robolectric.bindRealServices", "true")
    }

    /**
     * Robolectric draws a frame as soon as one is asked for, moving the clock on, and idles the main looper between
     * the steps of an activity's recreate: a screen with an endless animation would keep those idles from ending.
     * The frames wait while an activity is recreated, and go on at the next [run] step.
     */
    private val recreateWithoutFrames = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityPrePaused(activity: Activity) {
            if (activity.isChangingConfigurations) ShadowChoreographer.setPaused(true)
        }
        override fun onActivityCreated(activity: Activity, state: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    private fun start(intent: Intent) {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        if (framesWaitForStarts && current != null) ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(cls, intent).setup()
        if (launched == null) launched = controller
        started += controller
        current = controller.get()
    }

    /**
     * Android's permission dialog answered as a user who taps Allow: the permissions asked for that the manifest
     * declares are granted (Android refuses the others unasked) and the answer goes to the activity that asked
     * (Robolectric records the request as a started activity and answers none).
     */
    private fun allow(request: Intent) {
        val app = RuntimeEnvironment.getApplication()
        val names = request.getStringArrayExtra(PERMISSION_NAMES) ?: return
        val declared = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty()
        val granted = names.filter { it in declared }.toTypedArray()
        shadowOf(app).grantPermissions(*granted)
        val answer = Intent(request.action).putExtra(PERMISSION_NAMES, names).putExtra(PERMISSION_RESULTS,
            IntArray(names.size) { if (names[it] in granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED })
        shadowOf(current!!).receiveResult(request, Activity.RESULT_OK, answer)
    }

    /** The looper's clock and the real time when the host was made: the clock keeps to real time. */
    private val clockStart = SystemClock.uptimeMillis()
    private val realStart = System.currentTimeMillis()

    private fun lag() = System.currentTimeMillis() - realStart - (SystemClock.uptimeMillis() - clockStart)

    private fun clockBehind() = lag() > 0

    /** Runs the main looper and lets background work go on for [millis] of real time. */
    fun run(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            // Frames that waited (a start, a recreate) go on. While they wait, Robolectric keeps one vsync time for all the
            // choreographers and gives the vsync to the first one it tells of the clock's move (ExoPlayer's frame-release
            // thread has one): the main thread's, its frame asked for, would wait for good and its screens stop. It asks again.
            val framesWaited = ShadowChoreographer.isPaused()
            ShadowChoreographer.setPaused(false)
            if (framesWaited) Choreographer::class.java.getDeclaredMethod("doScheduleVsync").apply { isAccessible = true }.invoke(Choreographer.getInstance())
            // The due tasks, at most 500 a step, while the clock is behind real time: on a screen with
            // an endless animation each frame asks for the next and each vsync moves the clock on, so
            // idling the looper would never end, and the clock would run ahead (a 30 s delay in a second).
            if (clockBehind()) ShadowSystemClock.advanceBy(Duration.ofMillis(lag()))
            val looper = shadowOf(Looper.getMainLooper())
            var tasks = 0
            while (tasks++ < 500 && !looper.isIdle && clockBehind()) looper.runOneTask()
            crashes.firstOrNull()?.let { throw AssertionError("A background thread crashed", it) }
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { started ->
                if (started.action == REQUEST_PERMISSIONS) allow(started)
                else if (started.component != null) start(started)
            }
            // Android destroys an activity that has finished, its window going with it, and the one below is in front.
            started.filter { it.get().isFinishing }.forEach { it.pause().stop().destroy(); started -= it; current = started.lastOrNull()?.get() ?: current }
            // The display draws the windows; Compose lays out what changed as its view is drawn.
            drawFrame()
            Thread.sleep(50)
        }
    }

    /** Runs until [text] is on the screen, for at most [millis]; true when it is. */
    fun runUntilShown(text: String, millis: Long = 60_000): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            if (texts().any { it == text }) return true
            run(200)
        }
        return texts().any { it == text }
    }

    /** Runs until [text] is no longer on the screen (a prompt that closes), for at most [millis]. */
    fun runUntilGone(text: String, millis: Long = 20_000) {
        val end = System.currentTimeMillis() + millis
        while (text in texts() && System.currentTimeMillis() < end) run(200)
    }

    /**
     * Taps [text] once a user can: a window in front of it (the splash while the start loads) has gone; false if it
     * takes no tap within [millis]. [runUntilShown] also finds a text behind a modal window.
     */
    fun runUntilTapped(text: String, millis: Long = 60_000): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            if (tap(text)) return true
            run(200)
        }
        return false
    }

    /**
     * Like [runUntilShown], a finger swiping the screen's list on by [pixels] between steps: a lazy list
     * (the home feed) composes only the cards in its window, a RecyclerView lays out only the rows in its window.
     */
    fun scrollUntilShown(text: String, pixels: Float = 400f): Boolean {
        for (i in 0 until 150) {
            if (texts().contains(text)) return true
            val shown = roots().flatMap { views(it) }.filter { it.isShown }
            shown.filterIsInstance<RootForTest>()
                .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
                .firstOrNull { it.config.contains(SemanticsProperties.VerticalScrollAxisRange) }
                ?.config?.getOrNull(SemanticsActions.ScrollBy)?.action?.invoke(0f, pixels)
                // A list of views on the screen (not a pager's page beside it) that can move on.
                ?: shown.lastOrNull { it.canScrollVertically(1) && it.getGlobalVisibleRect(Rect()) }?.scrollBy(0, pixels.toInt())
            run(200)
        }
        return false
    }

    /** Draws the windows once, as the display does; a frame that the software canvas refuses (a layer's render node) is skipped. */
    private fun drawFrame() = roots().forEach {
        try {
            it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888)))
        } catch (e: IllegalArgumentException) {
        }
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun roots(): List<View> {
        val global = WindowManagerGlobal.getInstance()
        // Windows of an earlier test's app may stay in WindowManagerGlobal: only this app's count.
        val roots = global.viewRootNames.mapNotNull { global.getRootView(it) }
            .filter { it.isShown && it.context.applicationContext === RuntimeEnvironment.getApplication() }
        // The window manager stacks an activity's dialogs over the activity's own window, even one shown before
        // that window was added (the consent prompt of the first start): the windows are kept in that order.
        val params = roots.map { it.layoutParams as? WindowManager.LayoutParams }
        fun base(i: Int) = params[i]?.type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION
        return roots.indices.sortedWith(compareBy({ i -> params.indices.firstOrNull { base(it) && params[it]?.token == params[i]?.token } ?: i }, { !base(it) }))
            .map { roots[it] }
    }

    /** The texts on the screen, top to bottom window. */
    fun texts(): List<String> = roots().flatMap { texts(it) }

    /** The texts of the selected Compose nodes on the screen (a tab row's selected tab), each node with its merged texts. */
    fun selectedTexts(): List<String> = roots().flatMap { views(it) }.filter { it.isShown }.filterIsInstance<RootForTest>()
        .flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
        .filter { it.config.getOrNull(SemanticsProperties.Selected) == true }
        .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Saves a PNG of the screen (step 0 at [path], default target/screen.png) and prints the text on it. */
    fun show(step: Int, path: String? = null) {
        val roots = roots()
        val top = roots.maxByOrNull { it.width * it.height } ?: return
        val bitmap = Bitmap.createBitmap(top.width.coerceAtLeast(1), top.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        roots.forEach { it.draw(canvas) }
        val png = File(path?.takeIf { it.isNotBlank() } ?: "target/screen.png").let {
            if (step == 0) it else File(it.parentFile, it.nameWithoutExtension + "-$step.png")
        }
        png.absoluteFile.parentFile.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("=== ${current?.javaClass?.name} (step $step, ${png.path}) ===")
        roots.forEach { root -> texts(root).forEach { println(it) } }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        // A Compose screen's texts, then those of the views it hosts (AndroidView), which its semantics don't hold.
        view is RootForTest -> nodes(view.semanticsOwner.unmergedRootSemanticsNode).mapNotNull { label(it) } +
            (view as ViewGroup).let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }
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

    /**
     * Taps the view or Compose node that shows [text], or its nearest clickable parent (a disabled one does nothing); false if none shows it.
     * A modal dialog in front takes every touch, as on a device: a text that only the screen behind it shows takes none (false).
     */
    fun tap(text: String): Boolean {
        for (root in roots().reversed()) {
            if (tapIn(root, text)) return true
            // A window touch-modal (a dialog's, an activity's) keeps the touches from the windows behind it.
            if ((root.layoutParams as? WindowManager.LayoutParams)?.let { it.flags and NOT_MODAL == 0 } == true) return false
        }
        return false
    }

    /** Taps the last Compose node on the screen that shows [text] (a name shown twice), or its nearest clickable parent. */
    fun tapLast(text: String): Boolean {
        val node = roots().flatMap { views(it) }.filter { it.isShown }.filterIsInstance<RootForTest>()
            .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }.lastOrNull { label(it) == text }
        val target = generateSequence(node) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }
        return target?.config?.get(SemanticsActions.OnClick)?.action?.invoke() ?: false
    }

    private fun tapIn(view: View, text: String): Boolean {
        if (!view.isShown) return false
        if (view is RootForTest) {
            val node = nodes(view.semanticsOwner.unmergedRootSemanticsNode).firstOrNull { label(it) == text }
            var target: SemanticsNode? = node
            while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
            // A switch's label that isn't clickable itself stands for the switch on its row.
            target = target ?: node?.parent?.let { nodes(it) }?.firstOrNull {
                it.config.contains(SemanticsProperties.ToggleableState) && node.boundsInRoot.center.y in it.boundsInRoot.top..it.boundsInRoot.bottom
            }
            // Compose keeps a disabled control's click action: a tap on it does nothing, as on a device.
            target?.config?.let { c -> c.getOrNull(SemanticsActions.OnClick)?.action?.let { if (!c.contains(SemanticsProperties.Disabled)) it.invoke(); return true } }
            // A text that reads taps by pointer input alone (ClickableText) gets a finger's touch at its centre;
            // when nothing on the screen takes it, the tap reaches the view hosting the screen, as a finger's would.
            // A text no semantics node holds may be on a view the screen hosts (AndroidView).
            val at = node?.boundsInRoot?.center ?: return (view as ViewGroup).let { g -> (0 until g.childCount).any { tapIn(g.getChildAt(it), text) } }
            val taken = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).map { action ->
                val time = SystemClock.uptimeMillis()
                MotionEvent.obtain(time, time, action, at.x, at.y, 0).let { e -> view.dispatchTouchEvent(e).also { e.recycle() } }
            }
            return taken.first() || click(view as View)
        }
        if (view is TextView && view.text?.toString() == text || view.contentDescription?.toString() == text) return click(view)
        // A prompt put over the window's whole content (the update prompt) covers the activity's screen beneath it.
        val front = if (view.id != android.R.id.content) 0 else (view as ViewGroup).let { g ->
            (0 until g.childCount).lastOrNull { g.getChildAt(it).run { isShown && width >= g.width && height >= g.height } } ?: 0
        }
        return view is ViewGroup && (front until view.childCount).any { tapIn(view.getChildAt(it), text) }
    }

    /**
     * Types [text] into the field that [label] names (its hint or label), as a keyboard does: the field's text becomes
     * [text], its text watchers running, and its IME action is performed. A field not shown yet (a collapsed search)
     * is tapped open by [label] first and the text goes to the field that takes the focus. False if there is none.
     */
    fun type(label: String, text: String): Boolean {
        val shown = roots().flatMap { views(it) }.filter { it.isShown }
        // A Compose text field's label or placeholder is a node inside the field's.
        shown.filterIsInstance<RootForTest>().flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .filter { label(it) == label }
            .firstNotNullOfOrNull { node -> generateSequence(node) { it.parent }.firstOrNull { it.config.contains(SemanticsActions.SetText) } }
            ?.config?.let {
                it[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
                it.getOrNull(SemanticsActions.OnImeAction)?.action?.invoke()
                return true
            }
        val field = shown.filterIsInstance<EditText>().firstOrNull { it.hint?.toString()?.trim() == label }
            ?: roots().takeIf { tap(label) }?.firstNotNullOfOrNull { it.findFocus() as? EditText }
            ?: return false
        field.setText(text)
        val action = field.imeOptions and EditorInfo.IME_MASK_ACTION
        // An IME gives a single-line field without an action of its own Done.
        field.onEditorAction(if (action == EditorInfo.IME_ACTION_UNSPECIFIED) EditorInfo.IME_ACTION_DONE else action)
        return true
    }

    /** Clicks [view] or its nearest clickable parent; a disabled one takes no tap (performClick would run its listener). */
    private fun click(view: View): Boolean {
        var target: View? = view
        while (target != null && !target.isClickable) target = target.parent as? View
        return (target ?: view).let { !it.isEnabled || it.performClick() }
    }

    private companion object {
        // PackageManager's action and extras of the permission dialog (hidden from the SDK's stubs).
        const val REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS"
        const val PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
        const val PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS"
        // Flags of a window that lets the touches outside it (or all) go to the windows behind.
        const val NOT_MODAL = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
    }
}
