/*
 * Implements many unrelated callback interfaces in one class, keeping only a target object and a
 * kind code. Each callback casts target to the type it needs and does its work through that
 * object. Where one method name serves several interfaces (a, f, g, h), kind picks the target
 * type. The callbacks share no state and need no call order. A target or kind that does not match
 * the callback fails at the cast with a ClassCastException before any work is done.
 */
package app.callbacks

import a.a.a.a.a.c.u
import a.a.a.a.b.j.c_2

import android.app.Activity
import android.content.Intent
import android.graphics.Canvas
import android.os.Bundle
import android.util.Log
import android.view.Display
import android.view.View

import androidx.core.os.CancellationSignal
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.fragment.app.SpecialEffectsController

import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.MTensor
import com.facebook.appevents.ml.Model
import com.facebook.appevents.ml.ModelManager
import com.facebook.appevents.ml.Utils
import com.facebook.common.internal.Predicate
import com.facebook.fresco.animation.backend.AnimationBackend
import com.facebook.gamingservices.ContextChooseDialog
import com.facebook.gamingservices.ContextCreateDialog
import com.facebook.gamingservices.ContextSwitchDialog
import com.facebook.gamingservices.cloudgaming.DaemonRequest
import com.facebook.internal.ImageRequest
import com.facebook.internal.ImageResponse
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.facebook.login.widget.ProfilePictureView
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.extractor.BinarySearchSeeker
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.navigation.NavigationView
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import com.google.firebase.sessions.SessionEvents
import com.onetrust.otpublishers.headless.Public.uiutils.OTVendorUtils

import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.HashMap
import java.util.concurrent.CountDownLatch

import kotlin.text.Charsets

import org.json.JSONObject

/**
 * target is cast anew on every call. kind is read only by a, f, g and h, and the other callbacks
 * ignore it, so one instance answers correctly only through the interface its target was built
 * for.
 */
class ListenerAdapter(
    val target: Any,
    val kind: Int,
) : OTVendorUtils.ItemListener,
    InputConnectionCompat.OnCommitContentListener,
    CancellationSignal.OnCancelListener,
    FileDownloadTask.Callback,
    AnimationBackend.Listener,
    DaemonRequest.Callback,
    Predicate<Any?>,
    LoginClient.OnCompletedListener,
    ImageRequest.Callback,
    SynchronizationGuard.CriticalSection<Any?>,
    ListenerSet.Event<Any?>,
    BinarySearchSeeker.SeekTimestampConverter,
    TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    VideoFrameReleaseHelper.DisplayHelper.Listener,
    AccessibilityViewCommand,
    CanvasCompat.CanvasOperation,
    Deferred.DeferredHandler<Any?>,
    Continuation<Any?, Any?>,
    SuccessContinuation<Any?, Any?>,
    Transformer<Any?, Any?> {
    /**
     * Kind 5 expects a ContextChooseDialog and kind 6 a ContextCreateDialog. The method returns
     * nothing and has no other effect, so a wrong target shows up only as the cast exception.
     */
    override fun a() {
        // Only the type of the dialog is checked here
        when (kind) {
            5 -> {
                target as ContextChooseDialog
            }
            6 -> {
                target as ContextCreateDialog
            }
            else -> {
                // Any kind other than 5 or 6 lands here, including kinds that are meant for f, g
                // or h.
                target as ContextSwitchDialog
            }
        }
    }

    /**
     * Converts a SessionEvent to text through SessionEvents.b.b, logs that text at debug level,
     * and returns its UTF-8 bytes. The EventGDTLogger target is only the receiver, and no field of
     * it is read.
     */
    override fun apply(event: Any?): Any? {
        return (target as EventGDTLogger).run {
            event as SessionEvent
            SessionEvents.b.b(event).also {
                Log.d("EventGDTLogger", "Session Event: $it")
            }.toByteArray(Charsets.UTF_8)
        }
    }

    /**
     * Decodes a weight file into named tensors, renames them through Model.m, builds one Model,
     * and then registers a task with each TaskHandler in the target list. Any failure along the
     * way leaves the model null, and then no handler is touched.
     */
    override fun b(file: File) {
        (target as List<ModelManager.TaskHandler>).run {
            // Layout: 4-byte little-endian JSON length, JSON of tensor shapes, then the float data
            val weights: HashMap<String, MTensor>? = if (CrashShieldHandler.b(Utils::class.java)) null else {
                try {
                    val inputStream = FileInputStream(file)
                    val size = inputStream.available()
                    val stream = DataInputStream(inputStream)
                    val buffer = ByteArray(size)
                    stream.readFully(buffer)
                    stream.close()
                    // A file shorter than 4 bytes cannot hold the length prefix, so it yields null
                    // weights.
                    if (size < 4) null else {
                        var buf = ByteBuffer.wrap(buffer, 0, 4)
                        buf.order(ByteOrder.LITTLE_ENDIAN)
                        val jsonLen = buf.int
                        var offset = 4
                        // A declared JSON length larger than the file yields null; for example,
                        // size 100 with jsonLen 120 fails because 124 > 100.
                        if (size < 4 + jsonLen) null else {
                            val jsonString = String(buffer, offset, jsonLen, Charsets.UTF_8)
                            val json = JSONObject(jsonString)
                            offset += jsonLen
                            val keys = json.names()
                            val keysLen = keys.length()
                            val keysArray = Array<String?>(keysLen) { null }
                            for (i in 0 until keysLen) {
                                keysArray[i] = keys.getString(i)
                            }

                            // The tensors are read in sorted key order, so the data block must be
                            // laid out in that order. With keys "b" and "a", the floats for "a"
                            // come first.
                            if (keysLen > 1) {
                                Arrays.sort(keysArray)
                            }

                            val map = HashMap<String, MTensor>()
                            for (key in keysArray) {
                                if (key == null) {
                                    continue
                                }
                                val shapeJson = json.getJSONArray(key);
                                val shapeJsonLen = shapeJson.length()
                                val shapeArray = IntArray(shapeJsonLen)
                                // The float count is the product of the shape entries. Shape [2,
                                // 3] gives 6 floats, so weightSize is 24 bytes; an empty shape
                                // gives 1 float.
                                var weightLen = 1
                                for (i in 0 until shapeJsonLen) {
                                    shapeArray[i] = shapeJson.getInt(i)
                                    weightLen *= shapeArray[i]
                                }
                                val weightSize = weightLen * 4
                                // The return leaves b itself, not only the decode step. No
                                // exception is raised, and no handler is called.
                                if (offset + weightSize > buffer.size) {
                                    // A tensor running past the end of the file discards the whole model
                                    return
                                }
                                buf = ByteBuffer.wrap(buffer, offset, weightSize)
                                buf.order(ByteOrder.LITTLE_ENDIAN)
                                val weight = MTensor(shapeArray)
                                buf.asFloatBuffer().get(weight.c, 0, weightLen)

                                map[key] = weight
                                offset += weightSize
                            }
                            map
                        }
                    }
                } catch (e: Exception) {
                    // Parse, I/O and JSON errors become null weights. Throwables that are not
                    // Exceptions are passed to CrashShieldHandler.a first.
                    null
                } catch (e: Throwable) {
                    CrashShieldHandler.a(Utils::class.java, e)
                    null
                }
            }

            // Keys found in Model.m are stored under their mapped names, and other keys keep their
            // own names. A key that is present but maps to null makes the whole result null. If
            // two keys map to the same name, the one the HashMap iterates later wins.
            val mappedWeights: HashMap<String, MTensor>? = Model.m.run {
                if (weights != null) {
                    val mappedWeights = HashMap<String, MTensor>()
                    val usesHashMap = if (CrashShieldHandler.b(Model::class.java)) null else {
                        try {
                            Model.m
                        } catch (e: Throwable) {
                            CrashShieldHandler.a(Model::class.java, e)
                            null
                        }
                    }
                    for ((key, value) in weights) {
                        val section =
                            if (usesHashMap!!.containsKey(key)) usesHashMap[key]
                                ?: return@run null else key
                        mappedWeights[section] = value
                    }
                    mappedWeights
                } else null
            }
            // A Model constructor that throws an Exception is treated like a missing model.
            val model = if (mappedWeights != null) try {
                Model(mappedWeights)
            } catch (e: Exception) {
                null
            } else null

            model?.let { that ->
                for (randomOutputs in this) {
                    // The rule key joins the handler's a and d fields with "_" and appends
                    // "_rule". For example, a = "X" and d = 3 give "X_3_rule".
                    val useCaseKey = "${randomOutputs.a}_${randomOutputs.d}"
                    val ruleKey = "${useCaseKey}_rule"

                    ModelManager.TaskHandler.b(
                        randomOutputs.c,
                        ruleKey,
                        androidx.privacysandbox.ads.adservices.java.internal.a_2(2, randomOutputs, that),
                    )
                }
            }
        }
    }

    /**
     * Scales time by e and divides by 1,000,000, then passes the result to Util.j with bounds 0
     * and j − 1. For example, time 2,000,000 with e = 44100 gives 88200 before the bounds apply.
     */
    override fun c(time: Long): Long {
        return (target as FlacStreamMetadata).run {
            Util.j((time * e / 1000000L), 0L, j - 1L)
        }
    }

    /**
     * The drawing is delegated to the navigation view's own static helper.
     */
    override fun d(canvas: Canvas?) {
        NavigationView.g(target as NavigationView, canvas)
    }

    /**
     * The container argument is ignored. The target fetch response itself is wrapped by Tasks.e.
     */
    override fun e(container: Any?): Task<Any?> {
        return (target as ConfigFetchHandler.FetchResponse).run {
            Tasks.e(this)
        }
    }

    /**
     * Kind 26 reports the result of enqueuing a Crashlytics report. Every other kind counts down a
     * latch and returns null, whatever the task's outcome.
     */
    override fun f(task: Task<Any?>): Any? {
        return when (kind) {
            26 -> {
                (target as SessionReportingCoordinator).run {
                    // On success, the report's file is deleted after logging. A failed delete is
                    // only logged, and the method still returns true.
                    if (task.s()) {
                        task.o().let { report ->
                            report as CrashlyticsReportWithSessionId
                            Logger.b.b(
                                "Crashlytics report successfully enqueued to DataTransport: ${report.c()}",
                                null
                            )
                            report.b().let {
                                if (it.delete()) {
                                    Logger.b.b(
                                        "Deleted report file: ${it.path}",
                                        null
                                    )
                                } else {
                                    Logger.b.f(
                                        "Crashlytics could not delete report file: ${it.path}",
                                        null
                                    )
                                }
                            }
                        }
                        true
                    } else {
                        // On failure, the task's exception (task.n()) goes to the log, and false
                        // tells the caller that nothing was enqueued.
                        Logger.b.f(
                            "Crashlytics report could not be enqueued to DataTransport",
                            task.n()
                        )
                        false
                    }
                }
            }
            else -> (target as CountDownLatch).run {
                countDown()
                null
            }
        }
    }

    /**
     * Each kind runs one operation on its target inside the critical section. Kinds 12 and the
     * default return null, and kinds 11 and 13 return what their store calls produce.
     */
    override fun g(): Any? {
        return when (kind) {
            11 -> (target as EventStore).i()
            12 -> {
                (target as Uploader).i.a()
                null
            }
            13 -> (target as ClientHealthMetricsStore).c()
            else -> (target as WorkInitializer).run {
                b.c0().forEach {
                    c.a(it, 1)
                }
                null
            }
        }
    }

    /**
     * Both branches call get on a provider that must not be null, because the !! throws before
     * anything is logged or stored.
     */
    override fun h(provider: Provider<Any?>?) {
        val logger = Logger.b
        when (kind) {
            24 -> {
                (target as CrashlyticsNativeComponentDeferredProxy).run {
                    logger.b(
                        "Crashlytics native component now available.",
                        null
                    )
                    b.set(
                        provider!!.get() as CrashlyticsNativeComponent?,
                    )
                }
            }
            else -> {
                (target as CrashlyticsRemoteConfigListener).run {
                    (provider!!.get() as FirebaseRemoteConfigInterop).a(
                        this,
                    )
                    logger.b("Registering RemoteConfig Rollouts subscriber", null)
                }
            }
        }
    }

    /**
     * The target must be a View, and the commit is handed to the static InputConnectionCompat.a
     * together with all arguments unchanged.
     */
    override fun onCommitContent(inputContentInfo: InputContentInfoCompat?, flags: Int, opts: Bundle?): Boolean {
        return (target as View).run {
            InputConnectionCompat.a(this, inputContentInfo, flags, opts)
        }
    }

    /**
     * The stored playback parameters are pushed to each listener through p, so every listener
     * passed in must be a Player.Listener.
     */
    override fun invoke(listener: Any?) {
        (target as PlaybackParameters).run {
            (listener as Player.Listener).p(this)
        }
    }

    /**
     * Returns false without any change while f is false. Otherwise it moves the sheet's state from
     * A0 and returns true.
     */
    override fun j(host: View): Boolean {
        return (target as BottomSheetDragHandleView).run view@{
            if (!f) {
                false
            } else {
                d.run {
                    val clickAction = BottomSheetBehavior.STATE_EXPANDED;
                    val shouldHide = !b;
                    val initialState = A0;
                    // From collapsed the sheet goes to expanded, or to half-expanded when b is
                    // false. From expanded it goes to collapsed, or to half-expanded when b is
                    // false. From any other state it goes to expanded if the view's g is set, and
                    // to collapsed if not.
                    val nextState: Int = when (initialState) {
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            if (shouldHide) {
                                BottomSheetBehavior.STATE_HALF_EXPANDED
                            } else {
                                clickAction
                            }
                        }

                        BottomSheetBehavior.STATE_EXPANDED -> {
                            if (shouldHide) {
                                BottomSheetBehavior.STATE_HALF_EXPANDED
                            } else {
                                BottomSheetBehavior.STATE_COLLAPSED
                            }
                        }

                        else -> {
                            if (this@view.g) {
                                clickAction
                            } else {
                                BottomSheetBehavior.STATE_COLLAPSED
                            }
                        }
                    }

                    c(nextState)

                    true
                }
            }
        }
    }

    /**
     * The image response is forwarded to the static ProfilePictureView.a for the target view.
     */
    override fun k(response: ImageResponse?) {
        ProfilePictureView.a(target as ProfilePictureView, response)
    }

    /**
     * Derives vsync timing from the display. At 60 Hz, k = 16,666,666 ns and l = 80% of it, which
     * is 13,333,332 ns. Without a display, both are set to TIME_UNSET after a warning.
     */
    override fun l(display: Display?) {
        (target as VideoFrameReleaseHelper).run {
            if (display != null) {
                val defaultVsyncDurationNs = (1E9 / display.getRefreshRate()).toLong()
                k = defaultVsyncDurationNs
                l = defaultVsyncDurationNs * 80 / 100
            } else {
                Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate")
                k = C.TIME_UNSET
                l = C.TIME_UNSET
            }
        }
    }

    /**
     * Clears b and then returns the login result to the hosting activity. Only CANCEL maps to
     * RESULT_CANCELED, so every other code, errors included, is sent as RESULT_OK.
     */
    override fun m(result: LoginClient.Result) {
        (target as LoginFragment).run {
            b = null
            var resultCode =
                if (result.a == LoginClient.Result.Code.CANCEL) {
                    Activity.RESULT_CANCELED
                } else {
                    Activity.RESULT_OK
                }
            val resultBundle = Bundle()
            resultBundle.putParcelable(
                "com.facebook.LoginFragment:Result",
                result,
            )
            val resultIntent = Intent()
            resultIntent.putExtras(resultBundle)
            val activity: Activity? = getActivity();
            // When the fragment is not added, or has no activity, the result intent is built and
            // then dropped, and nothing finishes.
            if (isAdded) {
                if (activity == null) {
                    return;
                }
                activity.setResult(resultCode, resultIntent);
                activity.finish()
            }
        }
    }

    /**
     * cacheKey must be a non-null String, because otherwise the cast throws instead of returning
     * false. The match is an exact, case-sensitive equals.
     */
    override fun n(cacheKey: Any?): Boolean {
        return (target as String).run {
            equals(cacheKey as String)
        }
    }

    /**
     * Cancellation is forwarded to the operation's a method with no other handling.
     */
    override fun onCancel() {
        (target as SpecialEffectsController.Operation).a()
    }

    /**
     * Only a click whose mode equals u.c(h) updates i to enableMode. All other vendor modes are
     * ignored.
     */
    override fun onItemClick(vendorMode: String, enableMode: Boolean) {
        (target as c_2).run {
            if (u.c(h) == vendorMode) {
                i.setValue(enableMode)
            }
        }
    }
}
