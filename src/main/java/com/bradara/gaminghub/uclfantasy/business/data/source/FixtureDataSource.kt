package com.bradara.gaminghub.uclfantasy.business.data.source

import com.bradara.gaminghub.uclfantasy.business.data.cache.FixtureCacheDataSource

/** The game's match days as they are stored on the device (the fixture cache). */
typealias FixtureDataSource = FixtureCacheDataSource
