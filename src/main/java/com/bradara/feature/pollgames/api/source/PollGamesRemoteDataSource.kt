package com.bradara.feature.pollgames.api.source

import com.bradara.feature.pollgames.api.IPollGamesApi

/**
 * pollGamesApi is supplied by the caller rather than created here.
 */
class PollGamesRemoteDataSource(
    private val pollGamesApi: IPollGamesApi
)
