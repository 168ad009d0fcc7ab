/*
 * Holds one card's tracking fields and writes them into a Bundle of "item_*" keys for
 * CardTracker's events. Instances come only from the nested Builder, and its build returns null
 * unless name, category and competition were all set. The id, index, variant and additionalData
 * fields stay optional. The brand is not stored: it is read from the competition's settings on
 * each toBundle call.
 */
package com.bradara.android.core.helper.tracking.card

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.core.util.Pair
import com.bradara.android.core.component.tracking.CardTrackingModelDefinition
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.android.core.rest.settings.SettingsHelper

class CardTrackingModel private constructor(
    private val id: String?,
    private val name: String,
    private val category: String,
    private val competition: Competition,
    private val index: Int?,
    private val variant: String?,
    private val additionalData: Pair<String, String>?
): CardTrackingModelDefinition {

    /**
     * A null advertisement in the competition settings gives a null brand, which toBundle still
     * writes under "item_brand".
     */
    private fun getBrand(context: Context): String? {
        return SettingsHelper.getCompetitionSettings(competition).advertisement?.competitionTrackingCode
    }

    override fun toBundle(context: Context): Bundle {
        val bundle = Bundle()
        // Optional fields are written only when present, so readers must expect "item_id", "index"
        // and "item_variant" to be missing.
        id?.let { bundle.putString("item_id", id) }
        bundle.putString("item_name", name)
        bundle.putString("item_category", category)
        bundle.putString("item_brand", getBrand(context))
        index?.let { bundle.putInt("index", index) }
        variant?.let {
            // An empty variant is handled like a null one, so "" never reaches "item_variant".
            if (!TextUtils.isEmpty(variant)) {
                bundle.putString("item_variant", variant)
            }
        }
        // Adds one free-form key and value. It is written last, so a key such as "item_name"
        // overwrites the value set above.
        additionalData?.let {
            bundle.putString(it.first, it.second)
        }

        return bundle
    }

    /**
     * The id is fixed when the builder is created. Every other field starts as null, and the
     * setters can be called in any order or more than once; the last value wins.
     */
    class Builder(private val id: String?) {
        private var name: String? = null
        private var category: String? = null
        private var competition: Competition? = null
        private var index: Int? = null
        private var variant: String? = null
        private var additionalData: Pair<String, String>? = null

        fun name(name: String?): Builder {
            this.name = name
            return this
        }

        fun category(category: String?): Builder {
            this.category = category
            return this
        }

        fun competition(competition: Competition?): Builder {
            this.competition = competition
            return this
        }

        fun index(index: Int?): Builder {
            this.index = index
            return this
        }

        fun variant(variant: String?): Builder {
            this.variant = variant
            return this
        }

        fun additionalData(additionalData: Pair<String, String>?): Builder {
            this.additionalData = additionalData
            return this
        }

        /**
         * Example: Builder("42").name("Goal").category("video").build() returns null because
         * competition was never set. The !! below are needed because mutable properties cannot be
         * smart-cast after the null check.
         */
        fun build(): CardTrackingModel? {
            if (
                name != null &&
                category != null &&
                competition != null
            ) {
                return CardTrackingModel(
                    id = id,
                    name = name!!,
                    category = category!!,
                    competition = competition!!,
                    index = index,
                    variant = variant,
                    additionalData = additionalData
                )
            }

            return null
        }
    }
}
