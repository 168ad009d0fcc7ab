package com.bradara.gaminghub.uclfantasy.business.domain.analytics

/** The player-list filters, with the name the filter click events send as {filter_name}. */
enum class FilterName(val filterName: String) {
    SORT_BY("Sort By")
}
