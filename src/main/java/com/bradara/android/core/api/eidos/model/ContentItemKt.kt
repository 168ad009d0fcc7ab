/*
 * Builds the Moshi factory that turns each content item object into the ContentItem subclass named
 * by its "_type" string. Most labels are the Type entry names. Three use the companion constants
 * that are also those entries' @Json names, so the label here and the parsed type field agree.
 * Labels not registered here, including UNSUPPORTED, fall back to one shared
 * UnsupportedContentItem.
 */
@file:JvmName("ContentItemKt")

package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.bradara.android.core.api.eidos.model.ContentItem.Companion.AMBASSADOR_PHOTO_JSON_NAME
import com.bradara.android.core.api.eidos.model.ContentItem.Companion.INFOGRAPHIC_JSON_NAME
import com.bradara.android.core.api.eidos.model.ContentItem.Companion.LIVEBLOG_LINK_JSON_NAME
import com.bradara.android.core.api.eidos.model.ContentItem.Type.ANSWERS
import com.bradara.android.core.api.eidos.model.ContentItem.Type.EXTRA
import com.bradara.android.core.api.eidos.model.ContentItem.Type.HEADING
import com.bradara.android.core.api.eidos.model.ContentItem.Type.LINK
import com.bradara.android.core.api.eidos.model.ContentItem.Type.LIST
import com.bradara.android.core.api.eidos.model.ContentItem.Type.PARAGRAPH
import com.bradara.android.core.api.eidos.model.ContentItem.Type.PHOTO
import com.bradara.android.core.api.eidos.model.ContentItem.Type.POLL
import com.bradara.android.core.api.eidos.model.ContentItem.Type.PROMO
import com.bradara.android.core.api.eidos.model.ContentItem.Type.QUESTION
import com.bradara.android.core.api.eidos.model.ContentItem.Type.SOCIAL
import com.bradara.android.core.api.eidos.model.ContentItem.Type.SUMMARY
import com.bradara.android.core.api.eidos.model.ContentItem.Type.TABLE

/**
 * Example: "_type": "FREE-PHOTO" selects InfographicContentItem, while "INFOGRAPHIC" matches no
 * label and yields the default. Each label must be unique and point to one class. The default is a
 * single instance created once, so every unknown item decodes to that same object.
 */
internal val contentItemAdapterFactory: PolymorphicJsonAdapterFactory<ContentItem> =
    PolymorphicJsonAdapterFactory.of(ContentItem::class.java, "_type")
        .withSubtype(HeadingContentItem::class.java, HEADING.name)
        .withSubtype(ParagraphContentItem::class.java, PARAGRAPH.name)
        .withSubtype(ListContentItem::class.java, LIST.name)
        .withSubtype(TableContentItem::class.java, TABLE.name)
        .withSubtype(PhotoContentItem::class.java, PHOTO.name)
        .withSubtype(LinkContentItem::class.java, LINK.name)
        .withSubtype(SocialContentItem::class.java, SOCIAL.name)
        .withSubtype(InfographicContentItem::class.java, INFOGRAPHIC_JSON_NAME)
        .withSubtype(LiveBlogLinkContentItem::class.java, LIVEBLOG_LINK_JSON_NAME)
        .withSubtype(SummaryContentItem::class.java, SUMMARY.name)
        .withSubtype(ExtraContentItem::class.java, EXTRA.name)
        .withSubtype(PollContentItem::class.java, POLL.name)
        .withSubtype(QuestionContentItem::class.java, QUESTION.name)
        .withSubtype(AnswersContentItem::class.java, ANSWERS.name)
        .withSubtype(PromoLinkContentItem::class.java, PROMO.name)
        .withSubtype(AmbassadorPhotoContentItem::class.java, AMBASSADOR_PHOTO_JSON_NAME)
        .withDefaultValue(UnsupportedContentItem())
