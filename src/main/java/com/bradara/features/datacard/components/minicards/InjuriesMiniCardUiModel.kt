/*
 * Holds the text and logo address for an injuries mini card; onClick is passed to MiniCardUiModel.
 */
package com.bradara.features.datacard.components.minicards

data class InjuriesMiniCardUiModel(
    val title: String,
    val teamLogoUrl: String?,
    val teamName: String,
    val description: String,
    override val onClick: () -> Unit
    ) : MiniCardUiModel(onClick)
