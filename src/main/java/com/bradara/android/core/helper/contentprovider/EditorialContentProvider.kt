package com.bradara.android.core.helper.contentprovider

import android.content.Context
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.rest.repository.RepositoryCallback
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import io.reactivex.disposables.Disposable

/**
 * The editorial content that belongs to matches.
 */
interface EditorialContentProvider {

    /**
     * Loads the articles about [matches] and hands them to [callback] as feed teasers; disposing
     * the result stops the load.
     */
    fun loadMatchRelatedArticles(
        context: Context,
        matches: List<MatchWrapper>,
        callback: RepositoryCallback<MutableList<FeedItemTeaser>>
    ): Disposable
}
