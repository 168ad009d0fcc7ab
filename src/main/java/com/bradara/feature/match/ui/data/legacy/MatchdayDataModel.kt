/*
 * Marker interface with no members, implemented by MatchDayDataModelImpl.
 */
package com.bradara.feature.match.ui.data.legacy

public interface MatchdayDataModel
