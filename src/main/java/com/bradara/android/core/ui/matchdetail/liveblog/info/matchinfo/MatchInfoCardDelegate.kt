/*
 * Displays the match info card in the liveblog list when a post is a match-info post. The list
 * adapter asks isForViewType which posts this delegate handles, then onCreateViewHolder inflates
 * the card and onBindViewHolder fills it. Every bind builds a new MatchInfoViewModel from the
 * shared matchWrapper, so the card shows the match from that wrapper rather than data carried by
 * the post.
 */
package com.bradara.android.core.ui.matchdetail.liveblog.info.matchinfo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.component.eidosliveblog.matchinfo.MatchInfoViewModel
import com.bradara.android.core.databinding.CardMatchInfoBinding
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.android.core.rest.liveblog.model.MatchInfoPost
import com.bradara.android.core.rest.liveblog.model.PostsResponse
import com.bradara.uel.R

/** Delegate for the match info card */
@StabilityInferred(parameters = 0)
class MatchInfoCardDelegate
constructor(
    private val matchWrapper: MatchWrapper,
    private val competitionTheme: CompetitionTheme,
) :
    AbsListItemAdapterDelegate<
        MatchInfoPost, PostsResponse.BasePost, MatchInfoCardViewHolder>() {

  override fun isForViewType(
      item: PostsResponse.BasePost,
      items: MutableList<PostsResponse.BasePost>,
      position: Int
  ): Boolean {
    // Both checks are needed: the item must be a MatchInfoPost and also have the MATCH_INFO type,
    // so MatchInfoPosts of any other type are left to other delegates.
    return (item is MatchInfoPost) && (item.type == MatchInfoPost.Type.MATCH_INFO)
  }

  // The layout is inflated with attachToRoot set to false, so the list can attach the card itself,
  // and the competition theme is handed to the holder here once.
  override fun onCreateViewHolder(parent: ViewGroup) =
      MatchInfoCardViewHolder(
          CardMatchInfoBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.card_match_info, parent, false)),
          competitionTheme
      )

  override fun onBindViewHolder(
      item: MatchInfoPost,
      viewHolder: MatchInfoCardViewHolder,
      payloads: MutableList<Any>
  ) {
    // The item and payloads are not read; the card's content comes only from matchWrapper.
    viewHolder.bindViewModel(MatchInfoViewModel(matchWrapper))
  }
}
