package com.bradara.gaminghub.uclfantasy.business.domain.config

import java.io.Serializable

/** Image version stamps appended to image URLs so changed images are fetched again. */
data class ImgVersions(
    val players: String?,
    val EOTBannerImg: String?
) : Serializable
