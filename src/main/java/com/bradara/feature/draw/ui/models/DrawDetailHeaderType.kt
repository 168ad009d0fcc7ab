package com.bradara.feature.draw.ui.models

/**
 * The header of the draw detail screen: the detailed header or the video header.
 */
sealed class DrawDetailHeaderType
