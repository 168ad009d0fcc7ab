/*
 * Names the two ways a map can be displayed: MAP or PDF.
 */
package com.bradara.feature.common.datamodels.general

enum class MapDisplayMode {
    MAP,

    PDF,
}
