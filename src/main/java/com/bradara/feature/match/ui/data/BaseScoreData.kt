/*
 * Sealed score type; its subclasses must share this package and module.
 */
package com.bradara.feature.match.ui.data

sealed class BaseScoreData : GenericMatchUnitScoreData()
