package com.bradara.feature.eventcompanion.ui.components.settings.models

/**
 * The host city section when the event has a single host city: the yes/no question whether the
 * user goes there. options maps an option index to its label; selectedOption is the answer given,
 * null while unanswered.
 */
data class EcSettingsSingleCity(
    override val title: String,
    val options: Map<Int, String>,
    val selectedOption: Option?,
) : EcSettingsHostCity(title) {

    /** The answers, each with its index in [options]. */
    enum class Option(val optionIndex: Int) {
        YES(0),
        NO(1)
    }
}
