/*
 * Singleton BaseInfoPromptData value used when no info prompt applies.
 */
package com.bradara.feature.homefeed.presentation.models

object NoInfoPromptData : BaseInfoPromptData()
