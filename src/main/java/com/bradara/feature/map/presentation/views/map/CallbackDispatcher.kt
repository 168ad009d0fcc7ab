/*
 * Routes several unrelated Android and library callbacks through one class that casts the stored
 * target to whatever type each callback needs. Each callback method expects its own target type,
 * such as a map fragment, a worker, a view model, a view holder, an event listener or a scroll
 * synchronizer, and throws ClassCastException for any other. Only onActivityResult reads id. The
 * other callbacks ignore it and act on the target alone, so the caller must pair each target with
 * the interface it registers this object for.
 */
package com.bradara.feature.map.presentation.views.map

import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.PopupMenu
import androidx.work.ListenableWorker
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.tasks.OnFailureListener
import com.squareup.moshi.JsonDataException
import com.bradara.android.core.App
import com.bradara.feature.map.presentation.ZoomLevel
import com.bradara.gaminghub.uclfantasy.framework.ui.shareteam.SaveTeamPromoBottomDialog
import com.bradara.gaminghub.uclfantasy.framework.utilities.HorizontalScrollSynchronizer
import com.bradara.gaminghub.uclfantasy.framework.view.HorizontallyListenableScrollView
import com.bradara.ucl.ui.onboarding.splashscreen.SplashScreenFragmentViewModel
import com.bradara.ucl.ui.profile.ProfileFragment
import com.bradara.ucl.ui.settings.environment.AppEnvAdapterDelegate
import com.bradara.ucl.widget.MatchWidgetUpdateScheduler
import com.bradara.ucl.widget.MatchWidgetUpdateWorker
import io.reactivex.functions.Function
import okhttp3.Call
import okhttp3.EventListener
import timber.log.Timber

// Shared callback for several targets; [id] picks the behaviour where one interface serves more than one target.
public class CallbackDispatcher public constructor(
    private val target: Any, private val id: Int
) : GoogleMap.OnCameraMoveListener, ActivityResultCallback<Any>, HorizontallyListenableScrollView.OnScrollListener,
    OnFailureListener, PopupMenu.OnMenuItemClickListener, Function<Any, Any>, EventListener.Factory {
    override fun onActivityResult(result: Any) {
        when (id) {
            // id 1 requires the result to be a Boolean and passes it on; any other id ignores the
            // result and only passes the fragment.
            1 -> SaveTeamPromoBottomDialog.onPermissionResult(target as SaveTeamPromoBottomDialog, result as Boolean)
            else -> ProfileFragment.handleActivityResult(target as ProfileFragment)
        }
    }

    /**
     * Maps an error to a worker result: the value must be a Throwable and the target a
     * MatchWidgetUpdateWorker, and the result is always a Failure.
     */
    public override fun apply(value: Any): Any {
        val worker: MatchWidgetUpdateWorker = target as MatchWidgetUpdateWorker
        val throwable: Throwable = value as Throwable
        // A JsonDataException schedules with 43200000L and also refreshes the widget; any other
        // error schedules with 60000L and skips the refresh.
        if (throwable is JsonDataException) {
            MatchWidgetUpdateScheduler.schedule(worker.applicationContext, 43200000L, false)
            worker.refreshWidget()
        } else {
            MatchWidgetUpdateScheduler.schedule(worker.applicationContext, 60000L, false)
        }
        // Both branches end here, so the worker reports failure even after it has rescheduled
        // itself.
        return ListenableWorker.Result.Failure()
    }

    public override fun create(call: Call): EventListener {
        // Every call gets the same target instance, so one listener receives the events of all
        // calls created through this factory.
        return (target as EventListener)
    }

    public override fun onCameraMove() {
        val fragment: MainMapFragment = target as MainMapFragment
        // Cleared again by the camera idle listener that MapReadyCallback installs.
        fragment.isCameraMoving = true
        val zoom: Float = fragment.map.cameraPosition.zoom
        // The zoom level is updated on every move, even while filtering.
        fragment.updateZoomLevel(ZoomLevel.Companion.fromZoom(zoom))
        if (!fragment.isFiltering) {
            // The first move after the initial zoom keeps the sheet open and clears the flag. For
            // example, with isInitialZoom true and no clicked marker the sheet stays open, and the
            // next move hides it.
            if (!fragment.isInitialZoom) {
                fragment.viewModel.hideBottomSheet()
            }
            fragment.isInitialZoom = false
            // A clicked marker hides the sheet even on that first move.
            if (fragment.lastClickedMarker != null) {
                fragment.viewModel.hideBottomSheet()
            }
        }
    }

    public override fun onFailure(exception: Exception) {
        val splashScreenFragmentViewModel = target as SplashScreenFragmentViewModel
        Timber.e(exception, "Firebase error in splash")
        // The flag is set before dismissScreen runs, so the splash closes even though the Firebase
        // call failed.
        splashScreenFragmentViewModel.readyToDismiss = true
        splashScreenFragmentViewModel.dismissScreen()
    }

    public override fun onMenuItemClick(item: MenuItem): Boolean {
        val viewHolder = target as AppEnvAdapterDelegate.ViewHolder
        // The cast requires plain String titles and throws for other CharSequence titles.
        App.setEnvOverride(item.title as String)
        viewHolder.onEnvironmentChangedListener.onEnvironmentChanged()
        // Returning true marks the click as handled.
        return true
    }

    public override fun onScrolled(view: HorizontallyListenableScrollView, scrollX: Int, scrollY: Int) {
        (target as HorizontalScrollSynchronizer).syncScroll(view, scrollX, scrollY)
    }
}
