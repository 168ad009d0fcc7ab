/*
 * Renders a debug screen that lists the locally stored tickets for one competition and the tag
 * definitions loaded for it. ScreenComponent reads the tickets from the repository's local data
 * source, finds the tag definitions URL in the event companion settings content, and fills a
 * remembered MutableLiveData that TagsSection observes. SuccessContainer shows either the ticket
 * details or an empty message, and the tag row after them in both cases. competitionId comes from
 * the fragment arguments and must be set before the screen composes.
 */
package com.bradara.ucl.ui.debug

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.component.ui.compose.tag.TagButton
import com.bradara.android.core.component.ui.compose.tag.TagDefinition
import com.bradara.android.core.rest.repository.TicketsAndBenefitsRepository
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.service.tags.TagsRepository
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.eventcompanion.model.EventCompanionTicket
import com.bradara.ucl.ui.base.ComposeScreenFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(ComposeScreenFragment::class)
@FragmentWithArgs
class UserTicketsDebugComposeFragment : Hilt_UserTicketsDebugComposeFragment() {

    @Inject lateinit var ticketsAndBenefitsRepository: TicketsAndBenefitsRepository

    @Inject lateinit var tagsRepository: TagsRepository

    @Inject lateinit var settingsHelper: SettingsHelperV2

    /**
     * Required argument that keys the ticket map lookup, the settings content lookup and the tag
     * load.
     */
    @Arg(required = true) lateinit var competitionId: String

    @Composable
    override fun ScreenComponent() {
        // The map is read again on every recomposition, and a competition with no entry falls back
        // to an empty list, which shows the empty message.
        val tickets = ticketsAndBenefitsRepository.localDataSource.getTicketsByCompetition()[competitionId] ?: emptyList()

        // The remember block has no keys, so the settings lookup runs once for as long as this
        // composable stays in the composition. A missing content entry gives a null URL.
        val tagDefinitionUrl = remember {
            settingsHelper.getContent(
                contentType = CoreContent.Type.EVENT_COMPANION, competitionId = competitionId
            )?.tagDefinitionsUrl
        }

        // Starts as an empty list, so the tag row renders nothing until a load finishes.
        val tagDefinitionsLiveData = remember { MutableLiveData<List<TagDefinition>>(emptyList()) }

        // The effect restarts whenever the competition or the resolved URL changes.
        LaunchedEffect(competitionId, tagDefinitionUrl) {
            if (!tagDefinitionUrl.isNullOrBlank()) {
                // The load runs in the fragment's lifecycleScope, so its lifetime follows the
                // fragment rather than this effect.
                lifecycleScope.launch {
                    tagDefinitionsLiveData.value = tagsRepository.loadTagsDefinition(tagDefinitionUrl, competitionId)
                }
            } else {
                // A null or blank URL clears any definitions shown before.
                tagDefinitionsLiveData.value = emptyList()
            }
        }

        Column(
            modifier = Modifier.padding(top = 30.dp)
        ) {
            SuccessContainer(tickets, tagDefinitionsLiveData)
        }
    }

    @Composable
    fun EmptyContainer() {
        Text(text = "NO TICKETS IN THIS ACCOUNT OR USER NO LOGGEDIN", color = Color.White)
    }

    @Composable
    fun KeyValueText(key: String, value: String) {
        Row(modifier = Modifier.padding(vertical = 6.dp)) {
            Text(text = "$key:", modifier = Modifier.padding(start = 15.dp, end = 20.dp), color = Color.LightGray)
            Text(text = value, color = Color.White)
        }
    }

    @Composable
    fun SectionTitle(title: String) {
        Text(text = title, modifier = Modifier.padding(start = 15.dp, end = 20.dp, top = 40.dp), color = Color.White)
    }

    @Composable
    fun SuccessContainer(list: List<EventCompanionTicket>, tagDefinitions: MutableLiveData<List<TagDefinition>>) {
        Spacer(modifier = Modifier.size(10.dp))
        if (list.isEmpty()) {
            EmptyContainer()
        } else {
            TicketsSection(list)
        }

        // Tags are shown whether or not any tickets exist.
        TagsSection(tagDefinitions)
    }

    @Composable
    fun TagsSection(tagDefinitions: MutableLiveData<List<TagDefinition>>) {
        SectionTitle(title = "Tag Definitions")
        // observeAsState starts from the LiveData's current value and can give null, which the row
        // treats as an empty list.
        val tagData by tagDefinitions.observeAsState()

        LazyRow(modifier = Modifier.padding(vertical = 20.dp)) {
            val tags = tagData ?: emptyList()
            // Each index maps to one TagButton, so the row holds one button per definition.
            items(tags.size) { index ->
                TagButton(tagDefinition = tags[index])
            }
        }
    }

    @Composable
    fun TicketsSection(list: List<EventCompanionTicket>) {
        SectionTitle(title = "Tickets")

        Column(modifier = Modifier.padding(vertical = 20.dp)) {
            list.forEach { eTicket ->

                val ticket = eTicket.ticket
                // These are the definitions attached to this ticket, separate from the
                // competition-wide list in TagsSection.
                val tagDefinitions = ticket.tagDefinitions
                val match = ticket.match

                KeyValueText(key = "TicketId", value = ticket.ticketId)
                KeyValueText(key = "MatchId", value = match.id2)
                KeyValueText(key = "isFake", value = eTicket.isFake.toString())
                KeyValueText(
                    key = "Match",
                    value = "${match.homeTeam.displayName} Vs ${match.awayTeam.displayName}"
                )

                // Raw tag values are joined with ", ". An empty tag list gives an empty value.
                KeyValueText(key = "Tags", value = ticket.tags.joinToString(", "))

                // One horizontal row per ticket, placed under that ticket's key-value lines and
                // above its divider.
                LazyRow() {
                    items(tagDefinitions.size) { index ->
                        TagButton(tagDefinition = tagDefinitions[index])
                    }
                }

                Divider(color = Color.Gray, thickness = 3.dp)
            }
        }
    }

}
