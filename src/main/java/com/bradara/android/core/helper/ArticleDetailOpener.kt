/*
 * Contract for showing an article detail screen. The two-argument openArticle passes a null
 * competition to the three-argument form, so implementers supply that overload and
 * getArticleDetail.
 */
package com.bradara.android.core.helper

import androidx.fragment.app.Fragment

import com.bradara.android.core.ui.article.ArticleDetailParams
import com.bradara.android.core.ui.base.BaseActivity

interface ArticleDetailOpener {

    fun openArticle(baseActivity: BaseActivity?, bundleParams: ArticleDetailParams?) {
        openArticle(baseActivity, bundleParams, null)
    }

    fun openArticle(baseActivity: BaseActivity?, bundleParams: ArticleDetailParams?, competition: Competition?)

    fun getArticleDetail(bundleParams: ArticleDetailParams?): Fragment?
}
