package com.bradara.features.datacard.components.minicards

/**
 * A mini card of a match card (form guide, head to head, standings, article...); tapping it runs
 * [onClick].
 */
abstract class MiniCardUiModel(open val onClick: () -> Unit)
