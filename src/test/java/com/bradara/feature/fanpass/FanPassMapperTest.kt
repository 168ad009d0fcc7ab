/*
 * Maps two benefits through mapBenefitToRowUiModel and checks each row's title and subtitle. The
 * language service returns each string key's enum name and a German locale. So titles come from
 * the "DE" translations, and subtitles show key names followed by their arguments.
 */
package com.bradara.feature.fanpass

import com.bradara.feature.fanpass.api.models.Benefit
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Date
import java.util.Locale

/** J29: the fan pass lists each benefit with its next window (travel with its extra value), or as expired. */
class FanPassMapperTest {

    private val language = object : FanPassLanguageService {
        // Returning the enum name lets the subtitles be compared without string resources.
        override fun getLocalizedString(competitionId: String, stringKey: FanPassStrings) = stringKey.name
        override fun getLocaleForCompetition(competitionId: String): Locale = Locale.GERMAN
    }

    private fun benefit(id: String, type: Benefit.Type, vararg windows: Benefit.Validity) = Benefit(
        "tag", null, mapOf("DE" to "Zug"), "icon", id, null, null, null, Benefit.Status.ACTIVE,
        mapOf("DE" to "Reise $id", "EN" to "Travel $id"), type, windows.toList(), null,
    )

    @Test
    fun benefitsShowTheirNextWindowOrExpired() {
        val day = 86_400_000L
        val now = System.currentTimeMillis()
        val past = Benefit.Validity(1, Date(now - 3 * day), null, Date(now - 2 * day), "m1")
        val next = Benefit.Validity(1, Date(now + day), null, Date(now + 2 * day), "m2")

        // The lambda gives an extra value per match id: 2.7 for m2 and 0 otherwise. Benefit a's
        // next window is m2, so its subtitle ends in "Zug 2". Benefit b has only a past window and
        // reads as expired.
        val rows = listOf(benefit("a", Benefit.Type.TRAVEL, past, next), benefit("b", Benefit.Type.ENTRY, past))
            .mapBenefitToRowUiModel(language, "1") { _, matchId -> if (matchId == "m2") 2.7 else 0 }

        assertEquals(listOf("Reise a", "Reise b"), rows.map { it.title })
        assertEquals(listOf("FANPASS_BENEFIT_NEXT Zug 2", "FANPASS_BENEFIT_EXPIRED"), rows.map { it.subtitle })
    }
}
