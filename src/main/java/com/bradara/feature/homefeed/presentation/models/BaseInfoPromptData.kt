package com.bradara.feature.homefeed.presentation.models

/**
 * The competition info prompt state: a prompt to show or none.
 */
sealed class BaseInfoPromptData
