/*
 * Holds string key constants for sponsor fields, and several constants' names differ from their
 * key values.
 */
package com.bradara.gaminghub.predictor.core.ui

object SponsorField {
  const val NAME = "name"
  const val IMAGE = "image"
  const val LABEL = "introText"
  const val LABEL_TRANSLATIONS = "translations"
  const val COLOR_BACKGROUND = "colour"
  const val COLOR_LABEL = "secondaryColour"
  const val LINKS = "links"
}
