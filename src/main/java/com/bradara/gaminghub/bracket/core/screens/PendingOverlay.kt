/*
 * Pairs an overlay with an optional payload of any type.
 */
package com.bradara.gaminghub.bracket.core.screens

data class PendingOverlay(val overlay: Overlays, val data: Any?)
