/*
 * Shared click handler whose action code decides both what a click does and how the two untyped
 * arguments are cast, so each caller must pass first and second in the pairing its action expects.
 * The branches reach into several screens: ending the game intro, submitting a score, forwarding
 * info clicks, opening an audio show or notification settings, refreshing a settings row, and
 * clearing a search. Any code without its own branch, including ACTION_CLEAR_SEARCH, falls into
 * the search-clearing else branch.
 */
package com.bradara.hospitality.moreorless.fragments

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.core.content.edit
import com.bradara.android.core.helper.UiHelper
import com.bradara.feature.podcast.presentation.AudioShowViewModel
import com.bradara.gaminghub.core.library.GamingHubAuthManager
import com.bradara.hospitality.moreorless.MoreOrLessActivity
import com.bradara.hospitality.moreorless.ui.MorlTextView
import com.bradara.hospitality.moreorless.util.Tracker
import com.bradara.ucl.ui.MainActivity
import com.bradara.ucl.ui.profile.ProfileScreenViewModel
import com.bradara.ucl.ui.settings.SettingsAdapter
import com.bradara.ucl.ui.settings.item.BaseSettingsItem
import com.bradara.ucl.ui.teams.teams.TeamsHubFragment
import com.bradara.uel.R

class MultiClickListener(
    private val action: Int,
    private val first: Any,
    private val second: Any
) : View.OnClickListener {

    /**
     * Takes the view first and the owner second but stores them the other way round, so first ends
     * up as the owner and second as the view.
     */
    constructor(
        view: MorlTextView,
        owner: Any,
        action: Int
    ) : this(action, owner, view)

    override fun onClick(view: View?) {
        when (action) {

            ACTION_COUNTDOWN -> {
                val textView = second as MorlTextView
                with(first as Game) {
                    val sharedPreferences =
                        textView.context.getSharedPreferences("sp_morl", Context.MODE_PRIVATE)
                    viewModel.moreOrLessIntroShown.value = true
                    val userId =
                        GamingHubAuthManager.getUser().value?.refId
                    // Records that the intro was shown for this user as "userId|1"; with no
                    // signed-in user the string template writes "null|1".
                    sharedPreferences.edit {
                        putString(
                            "morl_sp_intro_shown",
                            "$userId|1"
                        )
                    }
                    (activity as MoreOrLessActivity).updateUi()
                    // Hides the clicked view and reveals the game controls; every binding must
                    // still be attached or its !! throws.
                    view!!.visibility = View.GONE
                    toolbarBinding!!.toolbar.visibility = View.VISIBLE
                    countdownBinding!!.countdown.visibility = View.VISIBLE
                    gameBinding!!.moreButton.isEnabled = true
                    gameBinding!!.lessButton.isEnabled = true
                    gameBinding!!.badgeMore.visibility = View.GONE
                    gameBinding!!.badgeLess.visibility = View.GONE
                    showLoading()
                }
            }

            ACTION_SUBMIT -> {
                val textView = second as MorlTextView
                with(first as Submit) {
                    Tracker.trackEvent(
                        textView.context,
                        Tracker.Screen.Score,
                        Tracker.Event.SubmitScore
                    )

                    val activity = activity as MoreOrLessActivity
                    // The pop back to the lobby below runs as soon as this call returns, within
                    // the same click.
                    viewModel.submitScore(
                        activity.getString(R.string.morl_game_id),
                        activity.token(),
                        activity.serviceId,
                        null
                    )
                    activity.popBackTo("morl_lobby")
                }
            }

            ACTION_INFO -> {
                // The listener passed as first receives the click along with the text view and the
                // clicked view.
                MorlTextView.dispatchClick(second as MorlTextView, first as View.OnClickListener, view)
            }

            ACTION_AUDIO_SHOW -> {
                MainActivity.onAudioShowClick(first as MainActivity, second as AudioShowViewModel)
            }

            ACTION_ACCOUNT_SETTINGS -> {
                with(first as ProfileScreenViewModel) {
                    notificationSettingsOpener.open(second as String)
                }
            }

            ACTION_SETTINGS_ITEM -> {
                val item = first as BaseSettingsItem
                val holder = second as SettingsAdapter.SettingsViewHolder
                // The callback hands the item back to its holder to be displayed again.
                item.onClick(view!!) { holder.displayItem(item) }
            }

            else -> {
                val icon = first as ImageView
                val fragment = second as TeamsHubFragment
                // Focus is requested only when the icon lacks it, and the query is reset only when
                // non-empty, passing false so the emptied query is not submitted.
                if (!icon.hasFocus()) {
                    UiHelper.focus(icon)
                }
                val query = fragment.binding.searchView.query
                if (query.isNotEmpty()) {
                    fragment.binding.searchView.setQuery("", false)
                }
            }
        }
    }

    companion object {
        const val ACTION_COUNTDOWN = 0
        const val ACTION_SUBMIT = 1
        const val ACTION_INFO = 2
        const val ACTION_AUDIO_SHOW = 3
        const val ACTION_ACCOUNT_SETTINGS = 4
        const val ACTION_SETTINGS_ITEM = 5
        const val ACTION_CLEAR_SEARCH = 6
    }
}
