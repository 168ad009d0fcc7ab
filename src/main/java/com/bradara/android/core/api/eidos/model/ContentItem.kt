package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.Json

/**
 * A [ContentItem] is one specific representation on how an item
 * that belongs to a complete article looks like.
 *
 * The only thing all items have in common is their [type].
 * The items are mapped to their implementation
 * by using the `_type` field inside their json representation.
 **/
sealed class ContentItem(
    @Json(name = "_type")
    val type: Type
) {

  @Suppress("EnumEntryName")
  enum class Type {
    HEADING, // --> HeadingContentItem.kt
    PARAGRAPH, // --> ParagraphContentItem.kt
    PHOTO, // --> PhotoContentItem.kt
    SUMMARY, // --> SummaryContentItem.kt
    @Json(name = INFOGRAPHIC_JSON_NAME)
    INFOGRAPHIC, // --> InfographicContentItem.kt
    LIST, // --> ListContentItem.kt
    TABLE, // --> TableContentItem.kt
    LINK, // --> LinkContentItem.kt
    @Json(name = LIVEBLOG_LINK_JSON_NAME)
    LIVEBLOG_LINK, // --> LiveBlogLinkContentItem.kt
    SOCIAL, // --> SocialContentItem.kt
    EXTRA, // --> ExtraContentItem.kt
    POLL, // --> PollContentItem.kt
    QUESTION, // --> QuestionContentItem.kt
    ANSWERS, // --> AnswersContentItem.kt
    PROMO, // --> PromoLinkContentItem.kt
    @Json(name = AMBASSADOR_PHOTO_JSON_NAME)
    AMBASSADOR_PHOTO, // --> AmbassadorPhotoContentItem.kt
    UNSUPPORTED, // --> UnsupportedContentItem.kt
    ;
  }

  /**
   * Hyphenated labels that are not valid enum names, shared by the enum and the subtype factory.
   */
  companion object {

    const val INFOGRAPHIC_JSON_NAME = "FREE-PHOTO"
    const val LIVEBLOG_LINK_JSON_NAME = "LB-LINK"
    const val AMBASSADOR_PHOTO_JSON_NAME = "AMBASSADOR-PHOTO"

  }

}
