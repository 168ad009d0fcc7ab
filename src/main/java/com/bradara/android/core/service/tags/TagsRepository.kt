/*
 * Builds tag definitions from a remotely loaded page by turning text attributes into app resource
 * ids. loadTagsDefinition fetches the page for a uuid and keeps only nodes whose event type is
 * SPECTATOR_TAG. It parses each node's "name:value" pairs and resolves the three colors through
 * resolveColor, which looks up theme-prefixed color resources for the competition. It also
 * resolves an icon into a drawable id. Nodes missing a key, a title or any color are dropped.
 */
package com.bradara.android.core.service.tags

import android.content.Context
import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.android.core.component.ui.compose.tag.TagDefinition
import com.bradara.feature.core.language.DefType
import com.bradara.features.eidos.api.EidosUrlParamBuilder
import com.bradara.features.eidos.api.models.AttributeEvent
import com.bradara.features.eidos.api.models.WebContainerModel
import com.bradara.features.eidos.api.source.EidosRemoteDataSource
import com.bradara.theme.CompetitionThemeMapper
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Module
@InstallIn(SingletonComponent::class)
class TagsRepository(
    private val context: Context,
    private val remoteDataSource: EidosRemoteDataSource,
    private val themeMapper: CompetitionThemeMapper,
) {

    // Color values look like "<name>" or "<name>_<alpha>"; the name is resolved against each theme id of the competition.
    fun resolveColor(
        context: Context,
        colorName: String?,
        competitionCode: String,
    ): TagDefinition.ColorDefinition? {
        // A null name yields null, and that makes loadTagsDefinition drop the whole tag.
        if (colorName == null) return null

        // For "red_0.5" the name is "red" and the alpha is "0.5"; without an underscore the alpha
        // is null, and any part after the second is ignored.
        val parts = colorName.split("_")
        val name = parts[0]
        val alpha = parts.getOrNull(1)

        // Theme ids are tried in the order returned, so an earlier theme's resource shadows a
        // later one.
        val colorIds = themeMapper.themeIdsForCode(competitionCode, null, null)

        val colorId = colorIds.firstNotNullOfOrNull { colorId ->
            val color = "${colorId}_$name"
            try {
                // getIdentifier returns 0 when no resource matches, so takeIf turns a miss into
                // null and the search goes on to the next theme id.
                context.resources.getIdentifier(
                    color,
                    DefType.COLOR.literal(),
                    context.packageName
                ).takeIf { it != 0 }
            } catch (ex: Exception) {
                null
            }
        }

        // A missing or non-numeric alpha, such as "red_abc", falls back to 1f, full opacity.
        return colorId?.let { TagDefinition.ColorDefinition(it, alpha?.toFloatOrNull() ?: 1f) }
    }

    suspend fun loadTagsDefinition(
        uuid: String,
        competitionCode: String,
    ) = withContext(Dispatchers.Default) {
        val response = runCatching {
            remoteDataSource.api
                .getPage(EidosUrlParamBuilder(uuid, "EN").getParamKey())
                .let {
                    when (it) {
                        is NetworkResponse.Success -> it.body.content as WebContainerModel
                        else -> null
                    }
                }
        }.getOrNull()
            ?: return@withContext emptyList<TagDefinition>()

        // The node map's keys are discarded, so the result order follows the map's value order.
        return@withContext response.nodes.values
            .toList()
            .filter {
                // Nodes without an event, or with any other event type, are skipped.
                it.attributes.event?.type == AttributeEvent.EventType.SPECTATOR_TAG
            }
            .mapNotNull {
                val title = it.title
                // An entry is kept only if splitting on ":" gives exactly two parts, so "a:b:c" or
                // "a" are dropped; for duplicate names toMap keeps the last one.
                val parts = it.attributes.event?.values
                    ?.mapNotNull { val splitted = it.split(":"); if (splitted.size == 2) splitted[0] to splitted[1] else null }
                    ?.toMap()

                val key = parts?.get("key")
                val backgroundColor = resolveColor(context, parts?.get("background"), competitionCode)
                val contentColor = resolveColor(context, parts?.get("tint"), competitionCode)
                val contentTextColor = resolveColor(context, parts?.get("contentColor"), competitionCode)
                // "Star" is looked up as "ic_star"; an unmatched name gives 0, which is kept,
                // while an absent icon entry gives null.
                val icon = parts?.get("icon")
                    ?.let {
                        try {
                            context.resources.getIdentifier(
                                "ic_$it".lowercase(),
                                DefType.DRAWABLE.literal(),
                                context.packageName
                            )
                        } catch (ex: Exception) {
                            null
                        }
                    }

                // The icon is optional, but a tag needs a non-empty key and title plus all three
                // resolved colors.
                return@mapNotNull if (
                    key.isNullOrEmpty() || title.isNullOrEmpty()
                    || backgroundColor == null || contentColor == null || contentTextColor == null
                ) {
                    null
                } else {
                    TagDefinition(
                        key,
                        title,
                        backgroundColor,
                        contentColor,
                        contentTextColor,
                        icon,
                    )
                }
            }
    }
}
