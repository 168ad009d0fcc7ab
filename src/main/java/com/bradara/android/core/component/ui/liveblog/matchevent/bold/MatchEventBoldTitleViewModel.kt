package com.bradara.android.core.component.ui.liveblog.matchevent.bold

/**
 * The title row of a highlighted live blog event. The view reads the implementation's members;
 * this type marks the models that can fill the title row.
 */
interface MatchEventBoldTitleViewModel
