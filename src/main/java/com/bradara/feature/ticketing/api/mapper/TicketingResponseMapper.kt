/*
 * Turns ContentData into an ArticleHeaderModel, taking headline, summary, an environment-dependent
 * image URL and up to two link buttons.
 */
package com.bradara.feature.ticketing.api.mapper

import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.ticketing.api.model.ArticleHeaderModel
import com.bradara.feature.ticketing.api.model.ButtonData
import com.bradara.features.eidos.api.models.ContentData
import com.bradara.features.eidos.api.models.LinkContentItem

object TicketingResponseMapper {
	fun mapToArticleHeaderModel(data: ContentData, environment: Environment): ArticleHeaderModel {
		// Only link items count, so with photos [image, link A, link B] A becomes the primary
		// button and B the secondary; null photos gives no buttons.
		val linkItems = data.photos?.filterIsInstance<LinkContentItem>()
		val primaryLinkItem = linkItems?.getOrNull(0)
		val secondaryLinkItem = linkItems?.getOrNull(1)

		// A missing headline or missing link text becomes an empty string rather than null.
		return ArticleHeaderModel(
			imageUrl = data.getPhotoUrl(environment),
			title = data.headline ?: "",
			summary = data.summary,
			primaryButton = primaryLinkItem?.let { ButtonData(it.text ?: "", it.attributes.href) },
			secondaryButton = secondaryLinkItem?.let { ButtonData(it.text ?: "", it.attributes.href) }
		)
	}
}
