/*
 * Drives HospitalityLocalDataSource on the Robolectric application with a push helper that records
 * every setPushEnabled call. Saving a registration and then adding a played match must leave a
 * valid stored model that carries that match id. Clearing must leave an invalid one.
 */
package com.bradara.feature.hospitality.data.datasource

import android.app.Application
import com.bradara.feature.hospitality.data.model.HospitalityUserDataModel
import com.bradara.feature.hospitality.data.model.HospitalityUserDataModel.HospitalityPassDataType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Date

/** J24: a hospitality registration is kept with the games played on it and turns hospitality push on; leaving clears it and turns push off. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HospitalityLocalDataSourceTest {

    @Test
    fun registrationIsKeptUntilCleared() = runBlocking {
        val push = mutableListOf<Boolean>()
        val source = HospitalityLocalDataSource(RuntimeEnvironment.getApplication(), object : HospitalityPushPreferenceHelper {
            override fun setPushEnabled(enabled: Boolean) { push += enabled }
        })
        val registration = HospitalityUserDataModel("CODE-1", HospitalityPassDataType.VIP, "2040009", "1", "50001", Date(1_800_000_000_000), "S1")

        source.saveUserData(registration)
        source.addHospitalityMoreOrLessPlayedForMatch("2040009")
        val stored = source.getUserData().first()
        assertTrue(stored.isValid())
        // The stored model equals the saved one with only moreorlessGamePlayedMatchIds changed, so
        // every other field round-trips unchanged.
        assertEquals(registration.copy(moreorlessGamePlayedMatchIds = mutableSetOf("2040009")), stored)

        source.clearUserData()
        assertFalse(source.getUserData().first().isValid())
        // Across the save, add and clear steps, the helper must receive exactly two enables
        // followed by one disable, in that order.
        assertEquals(listOf(true, true, false), push)
    }
}
