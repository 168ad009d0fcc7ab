package com.bradara.gaminghub.uclfantasy.framework.ui.stats

/** The statistics categories the season cards treat apart, by the feed's category id. */
enum class CategoryEnum(val categoryId: Int) {
    MOST_POINTS(1),
    TOTAL_TEAM_POINT(2)
}
