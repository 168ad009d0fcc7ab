/*
 * Enumerates seven card states, each a product name plus a variant saying whether a prediction
 * exists; CardSoon keeps the default empty variant.
 */
package com.bradara.gaminghub.bracket.core.util

internal enum class Product(
    val productName: String,
    val variant: String? = ""
) {
    CardSoon("Bracket - Coming soon"),
    CardPreMissing("Bracket - Pre", "not predicted"),
    CardPreDone("Bracket - Pre", "predicted"),
    CardLiveMissing("Bracket - Live", "not predicted"),
    CardLiveDone("Bracket - Live", "predicted"),
    CardEosMissing("Bracket - End of season", "not predicted"),
    CardEosDone("Bracket - End of season", "predicted")
}
