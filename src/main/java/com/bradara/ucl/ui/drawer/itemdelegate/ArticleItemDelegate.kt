/*
 * Builds the article screen for a drawer menu entry. It looks up the settings content stored for
 * the entry's type and takes that content's article tag, which is null when no content is found.
 * It passes the tag to the configured article detail opener, which returns the fragment.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import android.content.Context
import androidx.fragment.app.Fragment
import com.bradara.feature.common.datamodels.general.Content
import com.bradara.android.core.api.settings.model.MenuEntry
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.android.core.ui.article.ArticleDetailParams

abstract class ArticleItemDelegate(val entry: MenuEntry) : NavigationItemDelegate(entry) {
    override fun getFragment(context: Context): Fragment? {
        val articleDetailParamsBuilder = ArticleDetailParams.Builder()

        // The cast to a nullable Content throws if settings return an object of another type.
        val content: Content? =
            SettingsHelper.get().getContentByType(context, entry.type) as Content?

        return UefaCoreConfiguration.get()
            .getArticleDetailOpener()
            .getArticleDetail(articleDetailParamsBuilder.tag(content?.articleTag).build())
    }
}
