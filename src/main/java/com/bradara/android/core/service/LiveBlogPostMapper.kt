/*
 * Maps the content markup view model passed to apply into a live blog view model or a next-page
 * load. For posts and post updates, the sponsor is looked up through
 * liveBlogService.sponsorsService using the competition found from liveBlogInfo.competitionId, the
 * post's sponsor and the match id from item. The post's id and event time are copied over. In the
 * remaining case the post and item fields are read as a Context and a LiveBlogPaging, and the
 * argument is not used.
 */
package com.bradara.android.core.service

import android.content.Context
import com.bradara.android.core.api.eidos.helper.LiveBlogPaging
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.eidosliveblog.adapter.PostUpdateWrapperViewModel
import com.bradara.android.core.component.eidosliveblog.adapter.PostWrapperViewModel
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.rest.liveblog.model.liveblog.LiveBlogInfo
import com.bradara.feature.core.utils.createSingle
import com.bradara.features.eidos.api.models.legacy.datamodel.PostUpdateWrapper
import com.bradara.features.eidos.api.models.legacy.datamodel.PostWrapper
import io.reactivex.functions.Function

// selector 0 maps a post, 1 a post update, anything else loads the next page of posts
class LiveBlogPostMapper(
    val liveBlogService: EidosLiveblogService,
    val post: Any,
    val liveBlogInfo: LiveBlogInfo,
    val item: Any,
    val selector: Int
) : Function<Any, Any> {
        override fun apply(contentMarkupViewModel: Any): Any {
            return when (selector) {
                0 -> {
                    // The casts throw if post or item does not fit the selector. item may be null,
                    // and then the sponsor lookup gets a null match id.
                    val post = post as PostWrapper
                    val item = item as MatchWrapper?
                    PostWrapperViewModel(
                        post.id,
                        post.eventTime,
                        contentMarkupViewModel,
                        this.liveBlogService.sponsorsService.getSponsor(
                            UefaCoreConfiguration.findCompetitionInDistribution(liveBlogInfo.competitionId),
                            post.sponsor,
                            item?.getMatchId()
                        )
                    )
                }
                1 -> {
                    val postUpdate = post as PostUpdateWrapper
                    val item = item as MatchWrapper?
                    val postWrapper = postUpdate.postWrapper
                    // Id, event time and sponsor come from the wrapped post, while operation and
                    // previousPostId come from the update itself.
                    PostUpdateWrapperViewModel(
                        postWrapper.id,
                        postWrapper.eventTime,
                        contentMarkupViewModel,
                        this.liveBlogService.sponsorsService.getSponsor(
                            UefaCoreConfiguration.findCompetitionInDistribution(liveBlogInfo.competitionId),
                            postWrapper.sponsor,
                            item?.getMatchId()
                        ),
                        postUpdate.operation,
                        postUpdate.previousPostId
                    )
                }
                else -> {
                    // The same fields hold different types here: post must be a Context and item a
                    // non-null LiveBlogPaging.
                    val context = post as Context
                    val paging = item as LiveBlogPaging
                    // In this branch the result is a Single built by createSingle around
                    // loadPostsSingle, not a view model.
                    createSingle {
                        loadPostsSingle(this.liveBlogService, context, this.liveBlogInfo, paging)
                    }
                }
            }
        }

    }
