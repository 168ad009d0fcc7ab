package com.bradara.uclmoreorless

import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bradara.uclmoreorless.api.Backend
import com.bradara.uclmoreorless.api.BackendInterface
import com.bradara.uclmoreorless.api.model.Session
import com.bradara.uclmoreorless.databinding.MorlActivityGameBinding
import com.bradara.uclmoreorless.fragments.Base
import com.bradara.uclmoreorless.fragments.Close
import com.bradara.uclmoreorless.fragments.Info
import com.bradara.uclmoreorless.fragments.Lobby
import java.text.DateFormat

/**
 * Hosts the More-or-Less game of one match (intent extra "matchRef"): the lobby first, every other
 * screen on the back stack above it, over the two halves of the game background.
 */
class MoreOrLessActivity : AppCompatActivity() {

    private lateinit var binding: MorlActivityGameBinding

    private var matchRef = ""
    private var backend: BackendInterface? = null

    private val handler = Handler(Looper.getMainLooper())
    private val hideNotification = Runnable { binding.notification.isVisible = false }
    private var backgroundAnimator: ValueAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.morl_GameTheme)
        super.onCreate(savedInstanceState)
        binding = MorlActivityGameBinding.inflate(layoutInflater)
        setContentView(binding.root)

        matchRef = intent.getStringExtra("matchRef").orEmpty()

        binding.notificationClose.setOnClickListener {
            handler.removeCallbacks(hideNotification)
            binding.notification.isVisible = false
        }

        // A recreated activity gets its fragments back from the fragment manager.
        if (savedInstanceState == null) {
            init()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        backgroundAnimator?.cancel()
    }

    /**
     * Starts over at the lobby with a new backend client, for the current user and environment.
     */
    fun init() {
        backend = null
        with(supportFragmentManager) {
            popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            beginTransaction()
                .replace(R.id.content, Lobby(), LOBBY)
                .addToBackStack(LOBBY)
                .commit()
        }
    }

    /**
     * The backend client of this match, built for the game's current user on first use.
     */
    fun api(): BackendInterface =
        backend ?: Backend.create(this, matchRef, MoreOrLessGame.getUser()?.first).also { backend = it }

    /**
     * Shows the fragment on top of the back stack under the given name. A Close prompt is laid
     * over the current screen, which stays alive below it; any other screen replaces it.
     */
    fun openFragment(fragment: Fragment, tag: String? = null) {
        val transaction = supportFragmentManager.beginTransaction()
        if (fragment is Close) {
            transaction.add(R.id.content, fragment, tag)
        } else {
            transaction.replace(R.id.content, fragment, tag)
        }
        transaction.addToBackStack(tag).commit()
    }

    /**
     * Pops the top screen, or every screen above the one named tag.
     */
    fun popBackStack(tag: String? = null) {
        if (tag == null) {
            supportFragmentManager.popBackStack()
        } else {
            supportFragmentManager.popBackStack(tag, 0)
        }
    }

    /**
     * The screen shown once the quiz is over.
     */
    fun openEndingScreen() {
        openFragment(Info().apply {
            arguments = bundleOf(Info.ARG_TEXT to getString(R.string.morl_game_finished))
        })
    }

    /**
     * Darkens the "more" (top) and "less" (bottom) halves of the background. A transparent shade
     * lets more of the darkened half show through.
     */
    fun setBackgroundShade(
        darkMore: Boolean = false,
        darkLess: Boolean = false,
        withAnimation: Boolean = false,
        transparent: Boolean = false
    ) {
        val dark = if (transparent) SHADE_TRANSPARENT else SHADE_DARK
        listOf(binding.bgTop to darkMore, binding.bgBottom to darkLess).forEach { (view, darken) ->
            val alpha = if (darken) dark else 1f
            if (withAnimation) {
                view.animate().alpha(alpha).setDuration(ANIMATION_DURATION).start()
            } else {
                view.animate().cancel()
                view.alpha = alpha
            }
        }
    }

    /**
     * reveal slides both halves in from the screen edges (the lobby's entrance); otherwise the
     * chosen half pulses, once or, with repeat, until the next animation starts.
     */
    fun startBackgroundAnimation(
        reveal: Boolean,
        pulseMore: Boolean = false,
        pulseLess: Boolean = false,
        repeat: Boolean = false
    ) {
        backgroundAnimator?.cancel()
        val top = binding.bgTop
        val bottom = binding.bgBottom
        backgroundAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = ANIMATION_DURATION * 2
            if (repeat && !reveal) {
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
            }
            addUpdateListener {
                val value = it.animatedValue as Float
                if (reveal) {
                    top.translationY = -top.height * (1f - value)
                    bottom.translationY = bottom.height * (1f - value)
                } else {
                    // Grows by up to 5% and back within one run.
                    val scale = 1f + PULSE * (1f - Math.abs(2f * value - 1f))
                    if (pulseMore) top.scale(scale)
                    if (pulseLess) bottom.scale(scale)
                }
            }
            start()
        }
    }

    private fun View.scale(scale: Float) {
        scaleX = scale
        scaleY = scale
    }

    /**
     * Tells when the running quiz ends; hidden without a session or once the quiz is over.
     */
    fun setupGameEndingInfo(session: Session?) {
        val endAt = session?.takeIf { !it.hasEnded() }?.let { Session.getTime(it.quiz_end_at) }
        binding.bottomMessage.isVisible = endAt != null
        binding.bottomMessage.text = endAt?.let {
            getString(R.string.morl_game_ending_info, DateFormat.getTimeInstance(DateFormat.SHORT).format(it))
        }
    }

    /**
     * Shows a message (its text, else its string resource) for a few seconds, in the error colour
     * when the third value is true.
     */
    fun showNotification(message: Triple<String?, Int?, Boolean>) {
        val text = message.first ?: message.second?.let { getString(it) } ?: return
        binding.notificationText.text = text
        binding.notification.setBackgroundColor(
            ContextCompat.getColor(this, if (message.third) R.color.morl_error else R.color.morl_positive)
        )
        binding.notification.isVisible = true
        handler.removeCallbacks(hideNotification)
        handler.postDelayed(hideNotification, NOTIFICATION_DURATION)
    }

    /**
     * The visible screen handles back first (the game screens ask before leaving); otherwise the
     * top screen is popped, and back on the lobby closes the game.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val current = supportFragmentManager.findFragmentById(R.id.content)
        if ((current as? Base)?.onBackPress() == true) {
            return
        }
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    companion object {
        private const val LOBBY = "morl_lobby"
        private const val ANIMATION_DURATION = 300L
        private const val NOTIFICATION_DURATION = 4000L
        private const val SHADE_DARK = 0.2f
        private const val SHADE_TRANSPARENT = 0.5f
        private const val PULSE = 0.05f
    }
}
