/*
 * Open base type for host-city models that carries only a title.
 */
package com.bradara.feature.eventcompanion.ui.components.settings.models

open class EcSettingsHostCity(open val title: String)
