package com.bradara.gaminghub.uclfantasy.business.interactor.buster

import com.bradara.gaminghub.uclfantasy.business.domain.buster.GetEndpointSlug
import javax.inject.Inject

/** The buster value a GET request of [GetEndpointSlug] carries. */
class GetOrUpdateGetBusterStringUseCase @Inject constructor(
    private val busterStrings: BusterStrings
) {
    suspend operator fun invoke(slug: GetEndpointSlug): String = busterStrings.getOrCreate(slug)
}
