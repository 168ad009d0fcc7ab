package com.bradara.android.core.ui.matchdetail.lineup

import android.icu.text.Collator

/**
 * The app's collator set-up for sorting player names on the line-up screen:
 * [ignoreAccentsAndCase] compares by base letters only, [useCanonicalDecomposition] folds accented
 * forms onto their canonical decomposition.
 */
object PlayerNameCollation {

    /** Accents and case do not change the order, so "Émile" sorts next to "Emile". */
    @JvmStatic
    fun ignoreAccentsAndCase(collator: Collator) {
        collator.strength = Collator.PRIMARY
    }

    /** Composed and decomposed spellings of one name compare as equal. */
    @JvmStatic
    fun useCanonicalDecomposition(collator: Collator) {
        collator.decomposition = Collator.CANONICAL_DECOMPOSITION
    }
}
