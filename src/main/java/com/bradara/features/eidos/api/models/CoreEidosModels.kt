/*
 * Declares top-level type aliases so that code in this package can use the core API's Eidos model
 * classes by simple name without importing them. Each alias is the very same type as its target,
 * so values pass between the two packages with no conversion.
 */
package com.bradara.features.eidos.api.models

/*
 * The Eidos content models this package shares with the core API package
 * (com.bradara.android.core.api.eidos.model):
 * one set of classes under both names.
 */

typealias AmbassadorPhotoContentItem = com.bradara.android.core.api.eidos.model.AmbassadorPhotoContentItem
/**
 * Each right-hand side must name the core class exactly. If a target is renamed or moved, the
 * alias stops compiling, and so does every use of it in this package.
 */
typealias ArticleDetailDocument = com.bradara.android.core.api.eidos.model.ArticleDetailDocument
typealias ArticleDetailModel = com.bradara.android.core.api.eidos.model.ArticleDetailModel
typealias Attributes = com.bradara.android.core.api.eidos.model.Attributes
typealias ArticleDetailNode = com.bradara.android.core.api.eidos.model.ArticleDetailNode
typealias ContentItem = com.bradara.android.core.api.eidos.model.ContentItem
typealias ContentSys = com.bradara.android.core.api.eidos.model.ContentSys
typealias ContentListHolderTeaser = com.bradara.android.core.api.eidos.model.ContentListHolderTeaser
typealias ContentType = com.bradara.android.core.api.eidos.model.ContentType
typealias ElementsItem = com.bradara.android.core.api.eidos.model.ElementsItem
typealias ExtraAttributeType = com.bradara.android.core.api.eidos.model.ExtraAttributeType
typealias ExtraClassType = com.bradara.android.core.api.eidos.model.ExtraClassType
typealias ExtraContentItem = com.bradara.android.core.api.eidos.model.ExtraContentItem
/**
 * The alias keeps the type parameter, so Files<Foo> here is exactly the core Files<Foo>.
 */
typealias Files<T> = com.bradara.android.core.api.eidos.model.Files<T>
typealias FootballEntities = com.bradara.android.core.api.eidos.model.FootballEntities
typealias FootballEntity = com.bradara.android.core.api.eidos.model.FootballEntity
typealias GalleryDetailModel = com.bradara.android.core.api.eidos.model.GalleryDetailModel
typealias HeadItem = com.bradara.android.core.api.eidos.model.HeadItem
typealias HeadingContentItem = com.bradara.android.core.api.eidos.model.HeadingContentItem
/**
 * Image here is the core model class. It is distinct from EidosImage in this package, which
 * carries a Size and a src.
 */
typealias Image = com.bradara.android.core.api.eidos.model.Image
typealias InfographicContentItem = com.bradara.android.core.api.eidos.model.InfographicContentItem
typealias LinkContenItemType = com.bradara.android.core.api.eidos.model.LinkContenItemType
typealias LinkContentItem = com.bradara.android.core.api.eidos.model.LinkContentItem
typealias ListContentItem = com.bradara.android.core.api.eidos.model.ListContentItem
typealias LiveBlogContentItemType = com.bradara.android.core.api.eidos.model.LiveBlogContentItemType
typealias LiveBlogLinkContentItem = com.bradara.android.core.api.eidos.model.LiveBlogLinkContentItem
typealias MediaInfo = com.bradara.android.core.api.eidos.model.MediaInfo
typealias ParagraphContentItem = com.bradara.android.core.api.eidos.model.ParagraphContentItem
/**
 * GuideNode and its adapter import the core PhotoContentItem directly rather than using this
 * alias. Both spellings denote one type, so either can be used.
 */
typealias PhotoContentItem = com.bradara.android.core.api.eidos.model.PhotoContentItem
typealias PollContentItem = com.bradara.android.core.api.eidos.model.PollContentItem
typealias PromoLinkContentItem = com.bradara.android.core.api.eidos.model.PromoLinkContentItem
typealias SocialContentItem = com.bradara.android.core.api.eidos.model.SocialContentItem
typealias SocialContentItemType = com.bradara.android.core.api.eidos.model.SocialContentItemType
/**
 * The aliases add no members or annotations of their own; how these types are serialized is
 * decided entirely by the core classes.
 */
typealias TableContentItem = com.bradara.android.core.api.eidos.model.TableContentItem
