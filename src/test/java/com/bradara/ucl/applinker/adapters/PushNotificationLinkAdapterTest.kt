/*
 * Checks, under a bare Application with no app start or replacement servers, how the adapter turns
 * a push's parameter map into links: the full map yields exactly one link with its competition,
 * type, subtype and target carried over, and the same map without its type key yields null.
 */
package com.bradara.ucl.applinker.adapters

import android.app.Application
import com.bradara.ucl.helper.SiblingAppHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J42: a push opens as a link of its competition and type; a push without a type opens nothing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushNotificationLinkAdapterTest {

    @Test
    fun pushParamsBecomeALinkOnlyWithCompetitionAndType() {
        val siblings = SiblingAppHelper(RuntimeEnvironment.getApplication())
        val push = mapOf("competitionId" to "1", "type" to "MATCH", "subType" to "GOAL", "target" to "2040009")

        // single() fails unless adapt returns exactly one link, and !! fails first if it returns
        // null.
        val link = PushNotificationLinkAdapter().adapt(siblings, push)!!.single()
        assertEquals("1", link.competitionId)
        assertEquals(listOf("MATCH", "GOAL", "2040009"), link.pushNotificationLink.let { listOf(it.type, it.subType, it.target) })
        assertNull(PushNotificationLinkAdapter().adapt(siblings, push - "type"))
    }
}
