/*
 * An ArticleItem variant that wraps a UefaAdViewModel as one item among the others.
 */
package com.bradara.ucl.ui.article.data

import com.bradara.android.core.ui.view.ad.UefaAdViewModel

data class AdItem(
    val adViewModel: UefaAdViewModel,
) : ArticleItem()
