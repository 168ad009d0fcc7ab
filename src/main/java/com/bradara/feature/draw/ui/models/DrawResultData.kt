package com.bradara.feature.draw.ui.models

/**
 * The result of a draw: teams drawn into groups ([GroupDrawResultData]) or into knock-out ties
 * ([KnockOutDrawResultData]).
 */
sealed class DrawResultData
