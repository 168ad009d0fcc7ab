package com.bradara.gaminghub.uclfantasy.framework.ui.filter

import com.bradara.gaminghub.uclfantasy.business.domain.PlayerStatus
import com.bradara.gaminghub.uclfantasy.business.domain.Team
import com.bradara.gaminghub.uclfantasy.business.domain.constraint.NewPriceFilter
import com.bradara.gaminghub.uclfantasy.business.domain.constraint.Recommendation
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.Skill
import com.bradara.gaminghub.uclfantasy.framework.ui.filter.adapter.SpinnerItem
import com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter.TransferFilterHeader
import java.io.Serializable

/**
 * The filters and sort applied to the player list. Empty [skill] or [clubs] lists mean every
 * position or club. When [isAffordableEnabled] is on, the affordable range wins over the chosen
 * price range ([newValueMin]..[newValueMax]), which wins over the [price] spinner choice.
 * Serializable, so it can be handed to a screen in its arguments.
 */
data class FilterOptions(
    val sortBy: SortBy? = null,
    val orderBy: List<TransferFilterHeader>? = null,
    val recommendation: Recommendation? = null,
    val skill: List<Skill> = emptyList(),
    val clubs: List<Team> = emptyList(),
    val playerStatus: List<PlayerStatus>? = null,
    val price: SpinnerItem<NewPriceFilter>? = null,
    val newValueMin: Float? = null,
    val newValueMax: Float? = null,
    val affordableMin: Float? = null,
    val affordableMax: Float? = null,
    val isAffordableEnabled: Boolean = false
) : Serializable
