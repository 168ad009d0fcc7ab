@file:Suppress("ClassName")

package com.pushwoosh.notification

import android.icu.text.Collator

/**
 * The app's collator set-up for sorting player names, under the names the line-up screen calls:
 * o compares by base letters only, C folds accented forms onto their canonical decomposition.
 */
object i_2 {

    /** Accents and case do not change the order, so "Émile" sorts next to "Emile". */
    @JvmStatic
    fun o(collator: Collator) {
        collator.strength = Collator.PRIMARY
    }

    /** Composed and decomposed spellings of one name compare as equal. */
    @JvmStatic
    fun C(collator: Collator) {
        collator.decomposition = Collator.CANONICAL_DECOMPOSITION
    }
}
