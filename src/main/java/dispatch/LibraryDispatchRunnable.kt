/*
 * Runs one of nineteen posted tasks, picked by id 0 to 18, on whatever thread the runnable is
 * posted to. Each case casts first, second and third to the types it needs, so a task built with a
 * mismatched id or argument order fails with ClassCastException only when it runs. Most cases hand
 * their three values to one or two library calls and return. Case 0 keeps a stored ad-tracking
 * flag in step, case 2 ends a work run under a lock, and cases 12 to 14 wrap a metric before
 * passing it on. Cases 17 and 18 work as a pair: 17 shows a Balloon popup and posts a
 * DispatchRunnable built with id 18 and the same balloon, anchor and arrow view that case 18 here
 * reads.
 */
package dispatch

import a.a.a.a.a.h_2
import a.a.a.a.a.c.n
import a.a.a.a.a.g.d
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import androidx.room.QueryInterceptorDatabase
import androidx.work.Logger
import androidx.work.impl.ExecutionListener
import androidx.work.impl.Processor
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkSpecKt
import com.facebook.FacebookException
import com.facebook.FacebookRequestError
import com.facebook.FacebookServiceException
import com.facebook.imagepipeline.producers.Consumer
import com.facebook.imagepipeline.producers.DelayProducer
import com.facebook.imagepipeline.producers.ProducerContext
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.NetworkRequestMetric
import com.google.firebase.perf.v1.PerfMetric
import com.google.firebase.perf.v1.TraceMetric
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.onetrust.otpublishers.headless.Internal.Log.OTLogger
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowOrientationRules
import com.skydoves.balloon.AutoDismissRunnable
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAlign
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonPlacement
import com.skydoves.balloon.OnBalloonInitializedListener
import com.skydoves.balloon.c_2
import com.skydoves.balloon.databinding.BalloonLayoutBodyBinding
import com.skydoves.balloon.overlay.BalloonOverlayAnimation
import com.skydoves.balloon.radius.RadiusLayout
import com.bradara.uel.R
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.roundToInt
import org.json.JSONObject

/**
 * The libraries' own posted tasks (consent SDK, Room, WorkManager, image pipeline, Facebook login,
 * ExoPlayer, Play tasks, Firebase Performance and Remote Config, push in-app, Balloon) that the
 * minifier merged into [DispatchRunnable]. Each library builds its own; this copy stays out of the
 * build (build/left-out.txt).
 */
class LibraryDispatchRunnable(val id: Int, val first: Any?, val second: Any?, val third: Any?) : Runnable {
    /**
     * Keeps no state between runs and reads only id and the three constructor values, so running
     * the same instance twice repeats the whole task.
     */
    override fun run() {
        // The when has no else branch, so an id outside 0 to 18 makes run do nothing. Every branch
        // ends with return.
        when (id) {
            // Case 0: first is the consent saver n, second a Context, and third an optional
            // JSONObject that is passed on to n.b. The ad-info lookup blocks on Play services and
            // must not run on the main thread.
            0 -> {
                val googleConsentSaver: n = first as n
                var context: Context = second as Context
                var jsonObject: JSONObject? = third as JSONObject?
                OTLogger.a(4, "GoogleAdInfo", "Getting AdvertisingIdClient info in BG thread")
                try {
                    // The flag is read fresh from Play services on each run. Any failure here,
                    // such as Play services being unavailable, goes to the catch below and nothing
                    // is stored.
                    var isLimitAdTrackingEnabled: Boolean = AdvertisingIdClient.getAdvertisingIdInfo(context).isLimitAdTrackingEnabled()
                    var preferenceStore = d(context)
                    // The flag is kept as the text "true" or "false" under
                    // OT_IS_LIMIT_AD_TRACKING_ENABLED, read with an empty default.
                    var string: String? = preferenceStore.a().getString("OT_IS_LIMIT_AD_TRACKING_ENABLED", "")
                    var changed = true
                    // When h_2.k accepts the stored string, the current value is written without
                    // any comparison. Otherwise the stored text is parsed with toBoolean, which
                    // gives true only for "true" in any letter case, and compared with the current
                    // value.
                    if (h_2.k(string)) {
                        preferenceStore.a().edit().putString("OT_IS_LIMIT_AD_TRACKING_ENABLED", isLimitAdTrackingEnabled.toString()).apply()
                        OTLogger.a(4, "GoogleAdInfo", "Saving Google Ad isLimitAdTrackingEnabled, value = $isLimitAdTrackingEnabled")
                    } else if (string.toBoolean() != isLimitAdTrackingEnabled) {
                        preferenceStore.a().edit().putString("OT_IS_LIMIT_AD_TRACKING_ENABLED", isLimitAdTrackingEnabled.toString()).apply()
                        OTLogger.a(4, "GoogleAdInfo", "Updating Google Ad isLimitAdTrackingEnabled, value = $isLimitAdTrackingEnabled")
                    } else {
                        // When the values are equal, the preference is left untouched.
                        OTLogger.a(4, "GoogleAdInfo", "Google Ad isLimitAdTrackingEnabled status not changed.")
                        changed = false
                    }
                    // Only log consent when the stored value was saved or updated
                    if (changed) {
                        n.b(context, jsonObject, isLimitAdTrackingEnabled)
                    }
                } catch (e: Exception) {
                    // Any exception from the lookup, the preference store or n.b is caught here
                    // and handed to a_2.y with the message prefix, so errors inside the try do not
                    // leave run.
                    androidx.compose.ui.text.input.a_2.y(
                        e,
                        StringBuilder("Error on saveAndConsentLogGooglePermissionState. Error = "),
                        6,
                        "GoogleAdInfo"
                    )
                }
                return
            }
            // Case 1: passes the SQL text and its argument list unchanged to
            // queryInterceptorDatabase.c.a.
            1 -> {
                var queryInterceptorDatabase: QueryInterceptorDatabase = first as QueryInterceptorDatabase
                var sql: String = second as String
                var inputArguments: List<*> = third as List<*>
                queryInterceptorDatabase.c.a(sql, inputArguments)
                return
            }
            // Case 2: second is the future for the run of the wrapper, and its Boolean result
            // becomes reschedule.
            2 -> {
                var processor: Processor = first as Processor
                var listenableFuture: ListenableFuture<*> = second as ListenableFuture<*>
                var wrapper: WorkerWrapper = third as WorkerWrapper
                // Starts as true, so an interrupted wait or a failed future still reports
                // reschedule = true to the listeners.
                var reschedule = true
                try {
                    reschedule = listenableFuture.get() as Boolean
                } catch (e: InterruptedException) {
                } catch (e: ExecutionException) {
                }
                // Everything below runs while holding the lock on processor.k. The wrapper check,
                // the call to processor.c and the listener calls therefore form one step for
                // anything else that takes that lock.
                synchronized(processor.k) {
                    val generationalId: WorkGenerationalId = WorkSpecKt.a(wrapper.d)
                    val workSpecId: String = generationalId.a
                    // Because the check uses identity (===), processor.c runs only when
                    // processor.e returns this very wrapper for the work spec id. A different
                    // object stored under the same id is left in place.
                    if (processor.e(workSpecId) === wrapper) {
                        processor.c(workSpecId)
                    }
                    Logger.e().a(
                        Processor.l,
                        processor.javaClass.simpleName + " " + workSpecId + " executed; reschedule = " + reschedule
                    )
                    // Each listener in processor.j receives the generational id, not just the
                    // plain id, together with the reschedule flag, still inside the lock.
                    for (listener in processor.j as ArrayList<ExecutionListener>) {
                        listener.b(generationalId, reschedule)
                    }
                }
                return
            }
            // Case 3: hands the consumer and the producer context to the DelayProducer's a.b.
            3 -> {
                (first as DelayProducer).a.b(second as Consumer<*>, third as ProducerContext)
                return
            }
            // Case 4: q runs once on the normal path. It runs twice when the call with the bundle
            // throws: first with the bundle, then with a null bundle and the error.
            4 -> {
                var customTabLoginMethodHandler: CustomTabLoginMethodHandler = first as CustomTabLoginMethodHandler
                var request: LoginClient.Request = second as LoginClient.Request
                var bundle: Bundle = third as Bundle
                try {
                    // If l throws, q is called with a null bundle and the error, and the case ends
                    // without making the call with the bundle.
                    customTabLoginMethodHandler.l(bundle, request)
                } catch (e: FacebookException) {
                    customTabLoginMethodHandler.q(request, null as Bundle?, e)
                    return
                }
                try {
                    customTabLoginMethodHandler.q(request, bundle, null as FacebookException?)
                    return
                } catch (e: FacebookException) {
                    // Reached only when q with the bundle threw, so this second call reports that
                    // error instead.
                    customTabLoginMethodHandler.q(request, null as Bundle?, e)
                    return
                }
            }
            // Case 5: l and then r run on the extras, and a failure in either goes to q with the
            // request.
            5 -> {
                var nativeAppLoginMethodHandler: NativeAppLoginMethodHandler = first as NativeAppLoginMethodHandler
                var request: LoginClient.Request = second as LoginClient.Request
                var extras: Bundle = third as Bundle
                try {
                    nativeAppLoginMethodHandler.l(extras, request)
                    nativeAppLoginMethodHandler.r(extras, request)
                } catch (e: FacebookServiceException) {
                    // Caught before the general FacebookException because it is a subclass of it.
                    // This branch passes the error's d, a() and the text of b, while the general
                    // branch passes only the message.
                    var facebookRequestError: FacebookRequestError = e.b
                    nativeAppLoginMethodHandler.q(request, facebookRequestError.d, facebookRequestError.a(), facebookRequestError.b.toString())
                } catch (e: FacebookException) {
                    nativeAppLoginMethodHandler.q(request, null as String?, e.message, null as String?)
                }
                return
            }
            // Case 6: the listener is taken from the dispatcher's field b. Its no-argument i()
            // runs before z receives the format and the decoder reuse evaluation.
            6 -> {
                val eventDispatcher = first as AudioRendererEventListener.EventDispatcher
                val format = second as Format
                val decoderReuseEvaluation = third as DecoderReuseEvaluation
                val listener: AudioRendererEventListener = eventDispatcher.b
                listener.i()
                listener.z(format, decoderReuseEvaluation)
                return
            }
            // Case 7: the dispatcher's a and b are passed first, followed by the exception from
            // third. Here the listener comes from second and is not read from the dispatcher as in
            // case 6.
            7 -> {
                val eventDispatcher = first as DrmSessionEventListener.EventDispatcher
                val listener = second as DrmSessionEventListener
                val exception = third as Exception
                listener.b0(eventDispatcher.a, eventDispatcher.b, exception)
                return
            }
            // Case 8: has the same shape as case 7, with MediaLoadData as the last argument to y.
            8 -> {
                val eventDispatcher = first as MediaSourceEventListener.EventDispatcher
                val listener = second as MediaSourceEventListener
                val mediaLoadData = third as MediaLoadData
                listener.y(eventDispatcher.a, eventDispatcher.b, mediaLoadData)
                return
            }
            // Case 9: the video counterpart of case 6, where u() runs before k receives the format
            // and the evaluation.
            9 -> {
                val eventDispatcher = first as VideoRendererEventListener.EventDispatcher
                val format = second as Format
                val decoderReuseEvaluation = third as DecoderReuseEvaluation
                val listener: VideoRendererEventListener = eventDispatcher.b
                listener.u()
                listener.k(format, decoderReuseEvaluation)
                return
            }
            // Case 10: the callable runs on this thread and its result must be a Task. j then
            // attaches d(0, taskCompletionSource) on the given executor.
            10 -> {
                val callable = first as Callable<*>
                val executor = second as Executor
                val taskCompletionSource = third as TaskCompletionSource<*>
                try {
                    (callable.call() as Task<*>).j(
                        executor,
                        com.google.firebase.crashlytics.internal.common.d(0, taskCompletionSource)
                    )
                } catch (e: Exception) {
                    // Any exception from the call is passed to taskCompletionSource.a instead of
                    // being thrown. This includes a ClassCastException when the result is not a
                    // Task.
                    taskCompletionSource.a(e)
                }
                return
            }
            // Case 11: a static call that takes the session manager, the Context and the session,
            // in that order.
            11 -> {
                SessionManager.c(first as SessionManager, second as Context, third as PerfSession)
                return
            }
            // Case 12: gets a fresh builder from PerfMetric.T(), runs builder.t() on it, then sets
            // the trace metric on builder.b through P. The builder itself, not a built metric,
            // goes to transportManager.d with the process state.
            12 -> {
                var transportManager: TransportManager = first as TransportManager
                var traceMetric: TraceMetric = second as TraceMetric
                var applicationProcessState: ApplicationProcessState = third as ApplicationProcessState
                var builder: PerfMetric.Builder = PerfMetric.T()
                builder.t()
                PerfMetric.P(builder.b as PerfMetric, traceMetric)
                transportManager.d(builder, applicationProcessState)
                return
            }
            // Case 13: follows the same steps as case 12, using Q and a network request metric.
            13 -> {
                var transportManager: TransportManager = first as TransportManager
                var networkRequestMetric: NetworkRequestMetric = second as NetworkRequestMetric
                var applicationProcessState: ApplicationProcessState = third as ApplicationProcessState
                var builder: PerfMetric.Builder = PerfMetric.T()
                builder.t()
                PerfMetric.Q(builder.b as PerfMetric, networkRequestMetric)
                transportManager.d(builder, applicationProcessState)
                return
            }
            // Case 14: follows the same steps as case 12, using O and a gauge metric.
            14 -> {
                var transportManager: TransportManager = first as TransportManager
                var gaugeMetric: GaugeMetric = second as GaugeMetric
                var applicationProcessState: ApplicationProcessState = third as ApplicationProcessState
                var builder: PerfMetric.Builder = PerfMetric.T()
                builder.t()
                PerfMetric.O(builder.b as PerfMetric, gaugeMetric)
                transportManager.d(builder, applicationProcessState)
                return
            }
            // Case 15: consumer.a receives the key and the container, in that order.
            15 -> {
                var consumer: BiConsumer<String?, ConfigContainer> = first as BiConsumer<String?, ConfigContainer>
                var key: String = second as String
                var configContainer: ConfigContainer = third as ConfigContainer
                consumer.a(key, configContainer)
                return
            }
            // Case 16: a static call that takes the first AtomicBoolean, the b_2 value and the
            // second AtomicBoolean, in that order.
            16 -> {
                com.pushwoosh.inapp.f.a_2.g(
                    first as AtomicBoolean,
                    second as com.pushwoosh.inapp.f.a_2.b_2,
                    third as AtomicBoolean
                )
                return
            }
            // Case 17: nothing happens unless balloon.c(view) returns true. After that the popup
            // is set up, the arrow task is posted, and the popup is shown at an offset from view.
            17 -> {
                var balloon: Balloon = first as Balloon

                var view: View = second as View
                var balloonPlacement: BalloonPlacement = third as BalloonPlacement
                if (balloon.c(view)) {
                    var builder: Balloon.Builder = balloon.b
                    balloon.g = true
                    // A builder.W of -1 posts no auto-dismiss. Any other value is the delay in
                    // milliseconds given to postDelayed on the Handler held in balloon.j.
                    if (builder.W != -1L) {
                        (balloon.j.value as Handler).postDelayed(balloon.k.value as AutoDismissRunnable, builder.W)
                    }
                    // A custom layout is assumed when either builder.P or builder.O is set. In
                    // that case v receives the body view d; otherwise l receives both f and d.
                    var hasCustomLayout: Boolean =
                        if (builder.P == null && builder.O == null) false else true
                    var balloonLayoutBodyBinding: BalloonLayoutBodyBinding = balloon.c
                    if (hasCustomLayout) {
                        balloon.v(balloonLayoutBodyBinding.d)
                    } else {
                        balloon.l(balloonLayoutBodyBinding.f, balloonLayoutBodyBinding.d)
                    }
                    // Both measure specs are 0, which is MeasureSpec.UNSPECIFIED, so the body is
                    // measured with no size limit before the popup size is chosen.
                    balloonLayoutBodyBinding.a.measure(0, 0)
                    var popupWindow: PopupWindow = balloon.e
                    // When builder.k0 is true, the popup window keeps its current size. Otherwise
                    // its width and height come from balloon.i() and balloon.h(), the same values
                    // the offsets below use.
                    if (!builder.k0) {
                        popupWindow.setWidth(balloon.i())
                        popupWindow.setHeight(balloon.h())
                    }
                    // -1 is MATCH_PARENT, so f fills its FrameLayout in both directions.
                    balloonLayoutBodyBinding.f.setLayoutParams(FrameLayout.LayoutParams(-1, -1))
                    // The arrow view is a square of builder.r pixels on each side. Case 18 uses
                    // the same r to place it against the body.
                    val arrowSize: Int = builder.r
                    var layoutParams =
                        FrameLayout.LayoutParams(arrowSize, arrowSize)
                    var imageView: ImageView = balloonLayoutBodyBinding.c
                    imageView.setLayoutParams(layoutParams)
                    imageView.setAlpha(builder.M)
                    var drawable: Drawable? = builder.w
                    if (drawable != null) {
                        imageView.setImageDrawable(drawable)
                    }
                    // Only the left and top padding come from the builder (x and y); the right and
                    // bottom padding stay 0.
                    imageView.setPadding(builder.x, builder.y, 0, 0)
                    // Int.MIN_VALUE in builder.q is treated as no arrow tint of its own, so the
                    // arrow is tinted with builder.A instead.
                    var tintColor: Int = builder.q
                    if (tintColor != Int.MIN_VALUE) {
                        ImageViewCompat.a(
                            imageView,
                            ColorStateList.valueOf(tintColor)
                        )
                    } else {
                        ImageViewCompat.a(
                            imageView,
                            ColorStateList.valueOf(builder.A)
                        )
                    }
                    // BOUNDS gives the arrow an outline matching its rectangle.
                    imageView.setOutlineProvider(ViewOutlineProvider.BOUNDS)
                    // Built here but run later. Posting to the body view queues the task on the
                    // main loop, so it runs after this case has called showAsDropDown and the
                    // popup's content has a position on screen.
                    var arrowTask: DispatchRunnable = DispatchRunnable(18, balloon, view, imageView)
                    balloonLayoutBodyBinding.d.post(arrowTask)
                    balloon.j()
                    var balloonOverlayWindow: PopupWindow = balloon.f
                    // The overlay window uses builder.Z unless it is Int.MIN_VALUE. In that case
                    // FADE in builder.b0 picks the fade style, and any other value picks the
                    // normal one.
                    if (builder.Z == Int.MIN_VALUE) {
                        if (builder.b0 === BalloonOverlayAnimation.FADE) {
                            balloonOverlayWindow.setAnimationStyle(R.style.Balloon_Fade_Anim)
                        } else {
                            balloonOverlayWindow.setAnimationStyle(R.style.Balloon_Normal_Anim)
                        }
                    } else {
                        balloonOverlayWindow.setAnimationStyle(builder.Z)
                    }
                    // When builder.Y is Int.MIN_VALUE, builder.a0 picks the style. The checks are
                    // separate ifs, but one value can match only one of them, and a value that
                    // matches none leaves the style as it was.
                    var animationStyle: Int = builder.Y
                    if (animationStyle == Int.MIN_VALUE) {
                        if (builder.a0 === BalloonAnimation.ELASTIC) {
                            popupWindow.setAnimationStyle(R.style.Balloon_Elastic_Anim)
                        }
                        // CIRCULAR hides the content view at once and posts a runnable built from
                        // that view, 1 and builder.c0.
                        if (builder.a0 === BalloonAnimation.CIRCULAR) {
                            var contentView: View = popupWindow.getContentView()
                            contentView.setVisibility(View.INVISIBLE)
                            contentView.post(
                                com.google.android.exoplayer2.audio.a_2(
                                    contentView,
                                    1,
                                    builder.c0
                                )
                            )
                            popupWindow.setAnimationStyle(R.style.Balloon_Normal_Dispose_Anim)
                        }
                        if (builder.a0 === BalloonAnimation.FADE) {
                            popupWindow.setAnimationStyle(R.style.Balloon_Fade_Anim)
                        }
                        if (builder.a0 === BalloonAnimation.OVERSHOOT) {
                            popupWindow.setAnimationStyle(R.style.Balloon_Overshoot_Anim)
                        }
                        if (builder.a0 === BalloonAnimation.NONE) {
                            popupWindow.setAnimationStyle(R.style.Balloon_Normal_Anim)
                        }
                    } else {
                        popupWindow.setAnimationStyle(animationStyle)
                    }
                    // A further runnable, built from the balloon and 0, is posted to the body
                    // binding's view b.
                    balloonLayoutBodyBinding.b.post(
                        c_2(
                            balloon,
                            0
                        )
                    )
                    // The placement supplies the type, the offsets d (x) and e (y), the alignment
                    // c and the anchor a.
                    var placementType = balloonPlacement.f
                    var yOffset: Int = balloonPlacement.e
                    var xOffset: Int = balloonPlacement.d
                    // Offsets for showAsDropDown, depending on placement type and alignment
                    var pair: Pair<Int, Int> = when (placementType.ordinal) {
                        // Type ordinal 1 passes the offsets through unchanged. Ordinals 0 and 2
                        // add a shift based on the alignment and multiply the whole x part by
                        // builder.g0. Any other ordinal throws NoWhenBranchMatchedException.
                        1 -> Pair(xOffset, yOffset)
                        else -> {
                            val xFactor: Int = builder.g0
                            var align: BalloonAlign = balloonPlacement.c
                            val anchor = balloonPlacement.a
                            when (placementType.ordinal) {
                                // Ordinal 0 lines the balloon up with the anchor's edges, and
                                // showAsDropDown measures offsets from the anchor's bottom-left
                                // corner. Example for TOP with a 100×40 anchor, a 60×30 balloon,
                                // offsets 0 and g0 = 1: x = 50 − 30 = 20 centres the balloon, and
                                // y = −(30 + 40) = −70 puts its bottom on the anchor's top. The
                                // halves are rounded, so a width of 41 gives 21.
                                0 -> {
                                    val anchorHalfWidth: Int =
                                        (0.5f * anchor.measuredWidth.toFloat()).roundToInt()
                                    val balloonHalfWidth: Int = (0.5f * balloon.i().toFloat()).roundToInt()
                                    val anchorHalfHeight: Int =
                                        (0.5f * anchor.measuredHeight.toFloat()).roundToInt()
                                    val balloonHalfHeight: Int =
                                        (0.5f * balloon.h().toFloat()).roundToInt()
                                    when (align) {
                                        BalloonAlign.TOP -> Pair(
                                            Integer.valueOf((anchorHalfWidth - balloonHalfWidth + xOffset) * xFactor),
                                            Integer.valueOf(-(balloon.h() + anchor.measuredHeight) + yOffset)
                                        )
                                        BalloonAlign.BOTTOM -> Pair(
                                            Integer.valueOf((anchorHalfWidth - balloonHalfWidth + xOffset) * xFactor),
                                            Integer.valueOf(yOffset)
                                        )
                                        // With the same numbers, START gives x = −60, which puts
                                        // the balloon's right edge on the anchor's left edge. It
                                        // gives y = −(15 + 20) = −35, so both centres sit 20 above
                                        // the anchor's bottom.
                                        BalloonAlign.START -> Pair(
                                            Integer.valueOf((-balloon.i() + xOffset) * xFactor),
                                            Integer.valueOf(-(balloonHalfHeight + anchorHalfHeight) + yOffset)
                                        )
                                        BalloonAlign.END -> Pair(
                                            Integer.valueOf((anchor.measuredWidth + xOffset) * xFactor),
                                            Integer.valueOf(-(balloonHalfHeight + anchorHalfHeight) + yOffset)
                                        )
                                        else -> throw NoWhenBranchMatchedException()
                                    }
                                }
                                // Ordinal 2 measures from the anchor's centre lines instead of its
                                // edges. With the same numbers, TOP gives y = −(30 + 20) = −50, so
                                // the balloon's bottom sits on the anchor's middle line. BOTTOM
                                // gives −20, so the balloon's top sits there.
                                2 -> {
                                    val anchorHalfWidth: Int =
                                        (0.5f * anchor.measuredWidth.toFloat()).roundToInt()
                                    val anchorHalfHeight: Int =
                                        (0.5f * anchor.measuredHeight.toFloat()).roundToInt()
                                    val balloonHalfWidth: Int = (0.5f * balloon.i().toFloat()).roundToInt()
                                    val balloonHalfHeight: Int =
                                        (0.5f * balloon.h().toFloat()).roundToInt()
                                    when (align) {
                                        BalloonAlign.TOP -> Pair(
                                            Integer.valueOf((anchorHalfWidth - balloonHalfWidth + xOffset) * xFactor),
                                            Integer.valueOf(-(balloon.h() + anchorHalfHeight) + yOffset)
                                        )
                                        BalloonAlign.BOTTOM -> Pair(
                                            Integer.valueOf((anchorHalfWidth - balloonHalfWidth + xOffset) * xFactor),
                                            Integer.valueOf(-anchorHalfHeight + yOffset)
                                        )
                                        // With the same numbers, START here gives x = 50 − 60 =
                                        // −10, which puts the balloon's right edge at the anchor's
                                        // horizontal centre.
                                        BalloonAlign.START -> Pair(
                                            Integer.valueOf((anchorHalfWidth - balloon.i() + xOffset) * xFactor),
                                            Integer.valueOf(-balloonHalfHeight - anchorHalfHeight + yOffset)
                                        )
                                        BalloonAlign.END -> Pair(
                                            Integer.valueOf((anchorHalfWidth + xOffset) * xFactor),
                                            Integer.valueOf(-balloonHalfHeight - anchorHalfHeight + yOffset)
                                        )
                                        else -> throw NoWhenBranchMatchedException()
                                    }
                                }
                                else -> throw NoWhenBranchMatchedException()
                            } as Pair<Int, Int>
                        }
                    }
                    popupWindow.showAsDropDown(view, pair.first as Int, pair.second as Int)
                }
                return
            }
            // Case 18: second is the anchor and third the arrow view. When the listener a is set,
            // it first receives the RadiusLayout from balloon.g().
            18 -> {
                var balloon: Balloon = first as Balloon
                var view: View = second as View
                var imageView: ImageView = third as ImageView
                val balloonListener: OnBalloonInitializedListener? = balloon.i
                if (balloonListener != null) {
                    balloonListener.a(balloon.g() as RadiusLayout)
                }
                var builder = balloon.b
                // Flip the arrow when the balloon ended up on the other side of the anchor
                if (builder.u != ArrowOrientationRules.ALIGN_FIXED) {
                    var rect = Rect()
                    view.getGlobalVisibleRect(rect)
                    var location = intArrayOf(0, 0)
                    balloon.e.getContentView().getLocationOnScreen(location)
                    var verticalOrientation = builder.v
                    var topOrientation = ArrowOrientation.TOP
                    if (verticalOrientation == topOrientation && location[1] < rect.bottom) {
                        builder.c(ArrowOrientation.BOTTOM)
                    } else {
                        var currentVertical = builder.v
                        var bottomOrientation = ArrowOrientation.BOTTOM
                        if (currentVertical == bottomOrientation && location[1] > rect.top) {
                            builder.c(topOrientation)
                        }
                    }
                    // The horizontal test follows the same pattern with START and END, comparing
                    // location[0] against rect.right and rect.left.
                    var horizontalOrientation = builder.v
                    var startOrientation = ArrowOrientation.START
                    if (horizontalOrientation == startOrientation && location[0] < rect.right) {
                        builder.c(ArrowOrientation.END)
                    } else {
                        var currentHorizontal = builder.v
                        var endOrientation = ArrowOrientation.END
                        if (currentHorizontal == endOrientation && location[0] > rect.left) {
                            builder.c(startOrientation)
                        }
                    }
                    // balloon.j() runs again only when the orientation tests above have run.
                    balloon.j()
                }
                var arrowOrientation = builder.v
                // Swap start and end for right-to-left support
                if (builder.f0) {
                    // With builder.f0 set, ordinal 2 becomes END and ordinal 3 becomes START;
                    // ordinals 0 and 1 are unchanged.
                    var i = arrowOrientation.ordinal
                    if (i != 2) {
                        if (i == 3) {
                            arrowOrientation = ArrowOrientation.START
                        }
                    } else {
                        arrowOrientation = ArrowOrientation.END
                    }
                }
                var balloonLayoutBodyBinding = balloon.c
                var orientationIndex = arrowOrientation.ordinal
                // Ordinal 0 puts the arrow under the body, turned 180°, overlapping the body's
                // bottom edge by one pixel. For example, a body y of 20 and height of 100 give an
                // arrow y of 119. Its x comes from balloon.e(view).
                if (orientationIndex == 0) {
                    imageView.setRotation(180.0f)
                    imageView.setX(balloon.e(view))
                    imageView.setY(balloonLayoutBodyBinding.d.getY() + balloonLayoutBodyBinding.d.getHeight().toFloat() - 1)
                    ViewCompat.e0(imageView, 0.0f)
                    imageView.getX()
                    balloonLayoutBodyBinding.d.getHeight()
                    imageView.setForeground(null)
                } else if (orientationIndex == 1) {
                    imageView.setRotation(0.0f)
                    imageView.setX(balloon.e(view))
                    imageView.setY((balloonLayoutBodyBinding.d.getY() - builder.r.toFloat()) + 1)
                    imageView.getX()
                    imageView.setForeground(null)
                } else if (orientationIndex == 2) {
                    imageView.setRotation(-90.0f)
                    imageView.setX((balloonLayoutBodyBinding.d.getX() - builder.r.toFloat()) + 1)
                    imageView.setY(balloon.f(view))
                    imageView.getY()
                    imageView.setForeground(null)
                } else if (orientationIndex == 3) {
                    imageView.setRotation(90.0f)
                    imageView.setX(balloonLayoutBodyBinding.d.getX() + balloonLayoutBodyBinding.d.getWidth().toFloat() - 1)
                    imageView.setY(balloon.f(view))
                    balloonLayoutBodyBinding.d.getWidth()
                    imageView.getY()
                    imageView.setForeground(null)
                }
                // 8 is View.GONE and 0 is View.VISIBLE, so when builder.p is false the arrow is
                // hidden after it has been placed.
                imageView.setVisibility(if (!builder.p) 8 else 0)
                return
            }
        }
    }
}
