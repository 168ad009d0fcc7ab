package com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config

/** Image version stamps appended to image URLs so changed images are fetched again. As the config feed and the config cache hold it. */
data class ImgVersionsEntity(
    val players: String?,
    val EOTBannerImg: String?
)
