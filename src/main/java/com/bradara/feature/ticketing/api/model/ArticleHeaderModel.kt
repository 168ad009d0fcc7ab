/*
 * Holds header data for a ticketing article: image, title, summary and up to two buttons.
 */
package com.bradara.feature.ticketing.api.model

data class ArticleHeaderModel(
	val imageUrl: String?,
	val title: String,
	val summary: String,
	val primaryButton: ButtonData?,
	val secondaryButton: ButtonData?
)
