/*
 * Holds one card's analytics fields and turns them into a Bundle of item_* parameters. The Builder
 * collects values that may be null, and build yields a model only when name, category and brand
 * are all set. toBundle writes each optional field only when present and lets TrackingConfig
 * format the brand.
 */
package com.bradara.feature.core.tracking.card

import android.os.Bundle
import android.text.TextUtils
import androidx.core.util.Pair

/**
 * Class for the tracking of items shown as cards.
 */
class CardTrackingModel(
    val itemId: String?,
    val name: String,
    val category: String,
    val brand: String,
    val index: Int?,
    val variant: String?,
    val customParams: Pair<String, String>?,
    val namePrefix: String?
) : CardTrackingModelDefinition {

    /**
     * A builder to create instances of [CardTrackingModel].
     */
    class Builder(
        val itemId: String?
    ) {
        /**
         * The builder fields are public vars, so they can also be assigned directly. customParams
         * can only be set this way, since it has no fluent setter.
         */
        var name: String? = null
        var category: String? = null
        var brand: String? = null
        var index: Int? = null
        var variant: String? = null
        var customParams: Pair<String, String>? = null
        var namePrefix: String? = null

        fun aName(name: String?) = apply { this.name = name }
        fun aCategory(category: String?) = apply { this.category = category }
        fun aBrand(brand: String?) = apply { this.brand = brand }
        fun aIndex(index: Int?) = apply { this.index = index }
        fun aVariant(variant: String?) = apply { this.variant = variant }
        fun aNamePrefix(namePrefix: String?) = apply { this.namePrefix = namePrefix }

        fun build(): CardTrackingModel? {
            // Local copies let the compiler treat the values as non-null after the check. A
            // builder missing any of name, category or brand returns null; for example, one with
            // only name and brand set returns null.
            val name = name
            val category = category
            val brand = brand
            return if (name != null && category != null && brand != null) {
                CardTrackingModel(
                    itemId,
                    name,
                    category,
                    brand,
                    index,
                    variant,
                    customParams,
                    namePrefix
                )
            } else {
                null
            }
        }
    }

    /**
     * Builds a [Bundle] from properties.
     * @param config the tracking configuration
     * @return a Bundle with the parameters of this instance
     */
    override fun toBundle(config: TrackingConfig): Bundle = Bundle().apply {
        itemId?.also { putString("item_id", it) }
        // A prefix is joined with " - ": prefix "Live" and name "Final" give "Live - Final". With
        // no prefix, the plain name is used.
        putString("item_name", namePrefix?.let { "$it - $name" } ?: name)
        putString("item_category", category)
        putString("item_brand", config.formatBrand(brand))
        index?.also { putInt("index", it) }
        // The variant is written only when it is non-null and non-empty. itemId, by contrast, is
        // written whenever it is non-null.
        variant?.takeIf { !TextUtils.isEmpty(it) }?.also {
            putString("item_variant", it)
        }
        // The pair's first value is used as the key and its second as the value. It is written
        // last, so a matching key replaces any value set above.
        customParams?.also { putString(it.first, it.second) }
    }

}
