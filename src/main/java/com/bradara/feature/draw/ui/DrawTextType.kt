package com.bradara.feature.draw.ui

/**
 * The date line of a draw: a plain text ([DrawText]) or a text followed by a countdown
 * ([CountdownText]).
 */
sealed class DrawTextType
