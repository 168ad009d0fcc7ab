package dispatch

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bradara.feature.common.datamodels.general.Content
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.gaminghub.core.library.tracking.AnalyticsInspector
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutCreateFlowTipBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.positionTipOnPitch
import com.bradara.gaminghub.uclfantasy.framework.ui.common.adapter.SimpleListAdapter
import com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter.popups.SkillBottomSheetDialog
import com.bradara.ucl.ui.MainActivity
import com.bradara.ucl.ui.GamingHubListenerImpl
import kotlin.jvm.internal.Ref

/**
 * Shared runnable that dispatches on [id] to one of several posted tasks,
 * each taking its arguments from [first], [second] and [third].
 */
class DispatchRunnable(val id: Int, val first: Any?, val second: Any?, val third: Any?) : Runnable {
    /**
     * Each id expects fixed types in first, second and third, so a mismatch throws
     * ClassCastException when the task runs. Any id outside 19..22, negative ones included, falls
     * through to the last branch. Ids 0..18 were the libraries' own tasks that the minifier merged
     * in here; they stand in [LibraryDispatchRunnable].
     */
    override fun run() {
        when (id) {
            19 -> {
                AnalyticsInspector.sendInternal(first as String, second as String, third as Bundle?)
                return
            }
            20 -> {
                positionTipOnPitch(
                    first as View,
                    second as ConstraintLayout,
                    third as UclfantasyLayoutCreateFlowTipBinding
                )
                return
            }
            21 -> {
                SkillBottomSheetDialog.applySelectedPosition(
                    first as Ref.IntRef,
                    second as SkillBottomSheetDialog,
                    third as SimpleListAdapter<*, *>
                )
                return
            }
            22 -> {
                var mainActivity: MainActivity = first as MainActivity
                var gameId = second as String
                var bundle = third as Bundle?
                if (!mainActivity.isFinishing) {
                    val type = CoreContent.Type.FANTASY
                    val content: Content? = mainActivity.settingsHelperV2.getContent(type, null)
                    // A null content or a different gameId opens the game through gameOpener with
                    // the bundle, which may be null. Only a matching fantasy gameId navigates
                    // inside the app.
                    if (gameId == content?.gameId) {
                        mainActivity.navigate(type)
                    } else {
                        mainActivity.gameOpener.open(gameId, bundle)
                    }
                }
                return
            }

            else -> {
                GamingHubListenerImpl.startLogin(first as MainActivity, second as String, third as String?)
                return
            }
        }
    }
}
