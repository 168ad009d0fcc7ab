package com.bradara.android.core.rest.model

import com.bradara.android.core.helper.MatchWrapper

/**
 * An article teaser that belongs to a match: the article's teaser with the match it is about.
 */
class MatchArticleTeaser : ContentTeaser() {

    /** The match the article is about. */
    lateinit var match: MatchWrapper
}
