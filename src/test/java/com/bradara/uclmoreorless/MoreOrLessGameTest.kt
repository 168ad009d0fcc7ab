package com.bradara.uclmoreorless

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.bradara.testing.StubServer
import com.bradara.uclmoreorless.viewmodel.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/**
 * J25: the more-or-less game loads its match session, starts a quiz and judges the first answer; a
 * player who leaves right after answering is back in the lobby.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MoreOrLessGameTest {

    /** Runs the main looper, [stepMillis] of its clock a step, while background calls go on in real time. */
    private fun waitFor(what: String, stepMillis: Long = 100, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(stepMillis))
            Thread.sleep(50)
        }
    }

    @Test
    fun lobbyThenIntroThenFirstAnswer() {
        StubServer.start()
        // Animations advance only with the looper's clock, which the waits below move.
        ShadowChoreographer.setPaused(true)
        MoreOrLessGame.setup("user-1", "Fan", MoreOrLessGame.ENV_INT, null)
        val activity = Robolectric.buildActivity(MoreOrLessActivity::class.java,
            Intent().putExtra("matchRef", "2040009")).setup().get()

        // The match is live, so its quiz runs: the lobby reveals an enabled play button.
        waitFor("the session") { activity.findViewById<android.view.View>(R.id.play).let { it.isShown && it.isEnabled } }
        activity.findViewById<android.view.View>(R.id.play).performClick()
        waitFor("the intro") { activity.findViewById<TextView>(R.id.bottomCta)?.isShown == true }
        activity.findViewById<TextView>(R.id.bottomCta).performClick()

        // The clock stands still from here, so the question's countdown doesn't run out.
        waitFor("the first question", stepMillis = 0) { activity.findViewById<TextView>(R.id.quizText)?.text?.isNotEmpty() == true }
        assertEquals("Goals by Northbridge this season", activity.findViewById<TextView>(R.id.quizText).text.toString())

        // "More" is right (5 against 4): when the countdown ends, the game offers the next question.
        activity.findViewById<android.view.View>(R.id.more).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(11))
        assertEquals("4 \n\n 5", activity.findViewById<TextView>(R.id.quizText).text.toString())
        assertEquals(activity.getString(R.string.morl_question_next), activity.findViewById<TextView>(R.id.bottomCta).text.toString())
    }

    @Test
    fun leavingRightAfterAnAnswer() {
        StubServer.start()
        ShadowChoreographer.setPaused(true)
        MoreOrLessGame.setup("user-1", "Fan", MoreOrLessGame.ENV_INT, null)
        val activity = Robolectric.buildActivity(MoreOrLessActivity::class.java,
            Intent().putExtra("matchRef", "2040009")).setup().get()
        waitFor("the session") { activity.findViewById<android.view.View>(R.id.play).let { it.isShown && it.isEnabled } }
        activity.findViewById<android.view.View>(R.id.play).performClick()
        waitFor("the intro") { activity.findViewById<TextView>(R.id.bottomCta)?.isShown == true }
        activity.findViewById<TextView>(R.id.bottomCta).performClick()
        waitFor("the first question", stepMillis = 0) { activity.findViewById<TextView>(R.id.quizText)?.text?.isNotEmpty() == true }

        // The user answers, then within half a second presses back and confirms leaving: the game
        // pops to the lobby before its answer is revealed, and the lobby goes on without a crash.
        activity.findViewById<android.view.View>(R.id.more).performClick()
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        activity.findViewById<android.view.View>(R.id.yes).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        assertEquals(listOf("morl_lobby"), activity.supportFragmentManager.fragments.map { it.tag })
    }

    @Test
    fun leavingTheLobbyBeforeItsButtonsShow() {
        StubServer.start()
        ShadowChoreographer.setPaused(true)
        MoreOrLessGame.setup("user-1", "Fan", MoreOrLessGame.ENV_INT, null)
        val controller = Robolectric.buildActivity(MoreOrLessActivity::class.java,
            Intent().putExtra("matchRef", "2040009")).setup()
        val activity = controller.get()
        val model = ViewModelProvider(activity)[MainViewModel::class.java]
        // The clock stands still, so the lobby's buttons, revealed half a second after the session
        // comes in, are not shown yet.
        waitFor("the session", stepMillis = 0) { model.session.value != null }

        // The user closes the game at once: the lobby's view is gone before the reveal is due, and
        // the reveal doesn't run against it.
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        activity.findViewById<android.view.View>(R.id.yes).performClick()
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    }
}
