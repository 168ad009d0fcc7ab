package com.bradara.gaminghub.bracket.core.ui

/** The two sizes a [Trophy] is drawn in: S (scaled down, in the bracket) and B (full, on the home screen). */
internal enum class TrophySize { S, B }
