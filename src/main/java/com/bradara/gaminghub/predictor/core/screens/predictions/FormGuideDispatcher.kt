/*
 * Lets screens ask to open the form guide for a match, with an optional screen for tracking, a
 * match day and a starting side.
 */
package com.bradara.gaminghub.predictor.core.screens.predictions

import com.bradara.gaminghub.predictor.core.model.FormGuideItem
import com.bradara.gaminghub.predictor.core.model.MatchDay
import com.bradara.gaminghub.predictor.core.model.MatchWithData
import com.bradara.gaminghub.predictor.core.util.Screen

interface FormGuideDispatcher {
    // Does nothing unless an implementation overrides it.
    fun open(screen: Screen?, day: MatchDay?, match: MatchWithData, type: FormGuideItem.Type?) {}
}
