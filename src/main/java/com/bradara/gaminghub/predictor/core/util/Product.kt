/*
 * Names each predictor card state for product tracking: trackProduct sends productName as the
 * product's name and variant beside it, together with the game id, brand, list and position the
 * caller gives.
 */
package com.bradara.gaminghub.predictor.core.util

/**
 * The card states tracked as products. States of one phase share a product name and differ only
 * by variant.
 */
enum class Product(
    val productName: String,
    val variant: String? = ""
) {
    /**
     * CardSoon, CardLive and CardEos give no variant, so each gets the default empty string, not
     * null.
     */
    CardSoon("Predictor - Coming soon"),
    CardPredictionsEmpty("Predictor - Predictions", "empty"),
    CardPredictionsMissing("Predictor - Predictions", "not predicted"),
    CardPredictionsDone("Predictor - Predictions", "predicted"),
    CardPredictionsFinal("Predictor - Predictions", "final"),
    /**
     * The variant "booster missing" also appears under the In between product; only the product
     * name tells these two apart.
     */
    CardPredictionsBooster("Predictor - Predictions", "booster missing"),
    CardPredictionsLateWithFixtures("Predictor - Predictions", "too late with fixtures"),
    CardPredictionsLateNoFixtures("Predictor - Predictions", "too late no fixtures"),
    CardLive("Predictor - Live"),
    /**
     * CardResults and CardInBetweenResults share the variant "points" and differ only by product
     * name.
     */
    CardResults("Predictor - Results", "points"),
    CardResultsOutcomeWithBooster("Predictor - Results", "booster used"),
    CardResultsPerfectBooster("Predictor - Results", "perfect booster"),
    CardResultsPerfectPredictions("Predictor - Results", "perfect predictions"),
    CardResults50Perc("Predictor - Results", "correct predictions 50%"),
    CardResultsTop10Perc("Predictor - Results", "top 10%"),
    CardInBetweenResults("Predictor - In between", "points"),
    CardInBetweenMissing("Predictor - In between", "not predicted"),
    CardInBetweenMissingBooster("Predictor - In between", "booster missing"),
    CardEos("Predictor - End of season")
}
