package com.bradara.android.core.ui.matchdetail

import android.os.Bundle
import android.os.Parcelable
import com.bradara.feature.match.presentation.navigation.MatchDetailOpenerData
import com.hannesdorfmann.fragmentargs.bundler.ArgsBundler

/**
 * Puts the match detail opener data, a Parcelable, into the fragment arguments and reads it back.
 */
class MatchDetailOpenerDataBundler : ArgsBundler<MatchDetailOpenerData> {

    override fun put(key: String?, value: MatchDetailOpenerData, bundle: Bundle) {
        bundle.putParcelable(key, value)
    }

    override fun <V : MatchDetailOpenerData?> get(key: String?, bundle: Bundle): V {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        return bundle.getParcelable<Parcelable>(key) as V
    }
}
