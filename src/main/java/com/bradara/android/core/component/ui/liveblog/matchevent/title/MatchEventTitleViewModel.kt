/*
 * Marker type for title view models; it declares no members.
 */
package com.bradara.android.core.component.ui.liveblog.matchevent.title

internal interface MatchEventTitleViewModel
