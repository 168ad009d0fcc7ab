package com.bradara.feature.homefeed.data.legacy.teasers

import com.bradara.feature.common.datamodels.general.BaseTeaser

/**
 * The feed card asking a spectator to opt in to the event companion; it carries no fields of its
 * own.
 */
class SpectatorNotOptedInTeaser : BaseTeaser()
