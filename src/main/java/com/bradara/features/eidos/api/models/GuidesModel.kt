package com.bradara.features.eidos.api.models

import com.bradara.android.core.api.eidos.model.PhotoContentItem
import com.squareup.moshi.JsonClass

/**
 * The event companion's guides page as the editorial pages route returns it under "model": the
 * navigation of the page, whose page link names the guides in their order, and the guide nodes
 * by id.
 */
@JsonClass(generateAdapter = true)
data class GuidesModel(
    val content: GuidesContent,
    val nodes: Map<String, GuideNode>,
)

@JsonClass(generateAdapter = true)
data class GuidesContent(
    val navigation: GuidesNavigation,
)

/**
 * pageLink is null when the page links nothing.
 */
@JsonClass(generateAdapter = true)
data class GuidesNavigation(
    val pageLink: GuidesPageLink?,
)

@JsonClass(generateAdapter = true)
data class GuidesPageLink(
    val items: List<GuidesPageLinkItem>?,
)

/**
 * One link of the page: the id of the node it shows.
 */
@JsonClass(generateAdapter = true)
data class GuidesPageLinkItem(
    val nodeId: String,
)

/**
 * One guide: its title, its photo and the attributes that pick its sponsor, its audience (tags)
 * and its stadiums.
 */
@JsonClass(generateAdapter = true)
data class GuideNode(
    val id: String,
    val title: String,
    val photo: PhotoContentItem?,
    val attributes: GuideNodeAttributes,
)

@JsonClass(generateAdapter = true)
data class GuideNodeAttributes(
    val main: MainAttributes,
    val sponsors: List<GuideSponsor>?,
    val tags: List<String>?,
    val stadiums: List<AttributeFootball>?,
)

/**
 * A sponsor of a guide, by its id in the sponsor service.
 */
@JsonClass(generateAdapter = true)
data class GuideSponsor(
    val id: String,
)
