/*
 * Hosts the fantasy game as a view that other code starts by calling initialize. initialize finds
 * the owning activity and a fragment manager, inflates the entry layout into this view, and then
 * either refreshes an existing FantasyFragment or puts in a new one. It does this at once if the
 * view is attached, or else when it attaches. The shared
 * FantasyGamingHub.isNavigatedToAchievementPage flag picks refresh or create and is then cleared.
 * On detach the same flag decides whether the fragment is removed. Attach and detach also
 * broadcast intents that turn back-press handling on and off.
 */
package com.bradara.gaminghub.uclfantasy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.doOnAttach
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import com.bradara.gaminghub.core.library.GamingHubView
import com.bradara.gaminghub.uclfantasy.business.core.FantasyGamingHub
import com.bradara.gaminghub.uclfantasy.business.core.FantasyGamingHubConstant
import com.bradara.gaminghub.uclfantasy.framework.Logger
import com.bradara.gaminghub.uclfantasy.framework.ui.FantasyFragment

@Keep
public class Game @JvmOverloads public constructor(
  context: Context,
  attrs: AttributeSet? = null,
) : FrameLayout(ContextThemeWrapper(context, R.style.uclfantasy_FantasyTheme), attrs), GamingHubView
    {
  private var parentActivity: AppCompatActivity? = null

  internal var fragmentManager: FragmentManager? = null

  // The launcher bundle becomes the new fragment's arguments, and the "FantasyFragment" tag is
  // what initialize and onDetachedFromWindow use to find it again.
  private fun replaceFantasyFragment(launcher: Bundle?) {
    fragmentManager?.commit {
      replace(R.id.fl_ucl_fantasy_container_root, FantasyFragment().apply { arguments =
          launcher }, "FantasyFragment")
      setCustomAnimations(
          android.R.anim.fade_in,
          android.R.anim.fade_out,
          android.R.anim.fade_in,
          android.R.anim.fade_out
      )
      disallowAddToBackStack()
      setReorderingAllowed(true)
    }
  }

  override fun initialize(launcher: Bundle?) {
    // Stays null when no activity is found, so every later fragment call is skipped by the safe
    // calls.
    var fragmentManager: FragmentManager? = null
    this.parentActivity =
        this.context.scanForActivity()
    if (parentActivity != null) {
      // Inside the UCL host the game lives in the host fragment's child fragment manager
      fragmentManager = if (!FantasyGamingHubConstant.isUCLHost()) {
        parentActivity!!.supportFragmentManager
      } else {
        (parentActivity?.supportFragmentManager?.fragments?.find { it.tag ==
            "GamingHostFragment"
        } ?: parentActivity?.supportFragmentManager?.fragments?.first())?.run {
          // The fragment tagged "GamingHostFragment" is used first, then the activity's first
          // fragment, and its child manager hosts the game.
          this.childFragmentManager
        }
      }
    }
    this.fragmentManager = fragmentManager
    val findFantasyFragment = fragmentManager?.findFragmentByTag("FantasyFragment")
    // A commit after state is saved throws, so initialize stops here before inflating anything.
    if (this.fragmentManager?.isStateSaved == true) {
      return
    }
    // Passing this as the root attaches the layout, which supplies the container that
    // replaceFantasyFragment targets.
    val view = inflate(context, R.layout.uclfantasy_game_entry_point, this)
    if (view.isAttachedToWindow) {
      if (FantasyGamingHub.isNavigatedToAchievementPage && findFantasyFragment != null) {
        if (this.fragmentManager?.isStateSaved == true) {
          return
        }
        Logger.i("initialize: refresh")
        // Detaching and then attaching the same instance rebuilds its view but keeps the fragment,
        // so coming back from the achievement page refreshes the game.
        fragmentManager?.commit { detach(findFantasyFragment) }
        fragmentManager?.commit { attach(findFantasyFragment) }
      } else {
        Logger.i("initialize: create new")
        if (this.fragmentManager?.isStateSaved == true) {
          return
        }
        replaceFantasyFragment(launcher)
      }
      // Cleared so that a later initialize or detach takes the normal path.
      FantasyGamingHub.isNavigatedToAchievementPage = false
    } else {
      // When not yet attached, the same choice runs once on attach, using findFantasyFragment and
      // launcher as they were captured during initialize.
      view.doOnAttach {
        if (FantasyGamingHub.isNavigatedToAchievementPage && findFantasyFragment != null) {
          if (this.fragmentManager?.isStateSaved == true) {
            return@doOnAttach
          }
          Logger.i("initialize: refresh")
          this.fragmentManager?.commit { detach(findFantasyFragment) }
          this.fragmentManager?.commit { attach(findFantasyFragment) }
        } else {
          Logger.i("initialize: create new")
          if (this.fragmentManager?.isStateSaved == true) {
            return@doOnAttach
          }
          replaceFantasyFragment(launcher)
        }
        FantasyGamingHub.isNavigatedToAchievementPage = false
      }
    }
  }

  public override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    Logger.i("initialize:isNavigatedToAchievementPage:${FantasyGamingHub.isNavigatedToAchievementPage}")
    // Broadcasts are sent through the activity, so nothing is sent when none was found.
    parentActivity?.sendBroadcast(Intent(ACTION_ENABLED_BACK_PRESS))
  }

  public override fun onDetachedFromWindow() {
    Logger.i("onDetachedFromWindow:isNavigatedToAchievementPage:${FantasyGamingHub.isNavigatedToAchievementPage}")
    // While going to the achievement page the fragment is kept for initialize to refresh.
    // Otherwise it is removed at once, and allowing state loss lets the removal go through even
    // after state is saved.
    if (!FantasyGamingHub.isNavigatedToAchievementPage) {
      val findFantasyFragment = this.fragmentManager?.findFragmentByTag("FantasyFragment")
      findFantasyFragment?.let {
        fragmentManager?.commitNow(allowStateLoss = true) { remove(findFantasyFragment) }
      }
    }
    super.onDetachedFromWindow()
    parentActivity?.sendBroadcast(Intent(ACTION_DISABLE_BACK_PRESS))
  }

  // Keeps the parent from intercepting a gesture while it is in progress
  public override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
    when (event?.action) {
      MotionEvent.ACTION_DOWN -> {
        parent.requestDisallowInterceptTouchEvent(true)
      }
      MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
        parent.requestDisallowInterceptTouchEvent(false)
      }
      else -> {
      }
    }
    // Returning false never takes events, so children still get the whole gesture.
    return false
  }

  public companion object {
    private const val TAG: String = "Game"
  }
}
