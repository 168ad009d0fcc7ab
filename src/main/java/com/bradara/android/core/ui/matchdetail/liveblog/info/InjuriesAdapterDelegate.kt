/*
 * Shows INJURIES_AND_SUSPENSIONS match-info posts as injury views in a delegate-based adapter.
 * Posts are claimed only when they carry an injuries holder. Each bind hands that holder and the
 * constructor's theme to InjuriesViewHolder.
 */
package com.bradara.android.core.ui.matchdetail.liveblog.info

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.rest.liveblog.model.MatchInfoPost
import com.bradara.android.core.rest.liveblog.model.PostsResponse.BasePost
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.ui.view.injuries.InjuriesViewHolder

class InjuriesAdapterDelegate (val theme: Theme) : AbsListItemAdapterDelegate<MatchInfoPost, BasePost, InjuriesViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup): InjuriesViewHolder {
        return InjuriesViewHolder.create(parent)
    }

    override fun isForViewType(
        item: BasePost,
        items: MutableList<BasePost>,
        position: Int
    ): Boolean {
        // The null check on injuriesHolder leaves posts without injury data for other delegates.
        return item is MatchInfoPost
                && item.type == MatchInfoPost.Type.INJURIES_AND_SUSPENSIONS
                && item.injuriesHolder != null
    }

    override fun onBindViewHolder(
        item: MatchInfoPost,
        viewHolder: InjuriesViewHolder,
        payloads: MutableList<Any>
    ) {
        // The holder is passed without a null check here. This relies on the guard in
        // isForViewType having excluded null.
        viewHolder.bind(theme, item.injuriesHolder)
    }

}
