/*
 * Hosts a MiniCardVideoView bound with a CardVideoViewModel. create builds it from the parent's
 * context, bind forwards the model and theme, and onViewRecycled calls unbind.
 */
package com.bradara.android.core.ui.card.matchgroup.viewholder

import android.view.ViewGroup

import com.bradara.android.core.component.ui.card.matchgroup.MiniCardVideoView
import com.bradara.android.core.component.ui.card.video.CardVideoViewModel
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.ui.base.BaseViewHolder

class MatchGroupMiniCardVideoViewHolder private constructor(
    private val videoView: MiniCardVideoView
) : BaseViewHolder(videoView) {

    fun bind(item: CardVideoViewModel, theme: Theme) {
        videoView.bind(item, theme)
    }

    override fun onViewRecycled() {
        videoView.unbind()
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): MatchGroupMiniCardVideoViewHolder {
            val context = parent.context
            val view = MiniCardVideoView(context)

            return MatchGroupMiniCardVideoViewHolder(view)
        }
    }
}
