package com.bradara.feature.stats.common.models

/**
 * Extra objects a stats ranking request asks the server to embed in each entry; the enum name is
 * the value sent.
 */
enum class StatsRequestOptionalField {
    PLAYER,
    TEAM,
    AVERAGE,
}
