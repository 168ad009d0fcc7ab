/*
 * Maps three VarType values to their icon and title resources. Looking up any other VarType
 * returns null.
 */
@file:JvmName("VarResoursesKt")

package com.bradara.android.core.component.eidosliveblog.matchevent.bold

import com.bradara.uel.R

val varResources = mapOf(
    VarType.PROGRESS to VarResourses(R.drawable.ic_event_var, R.string.liveblog_var_progress),
    VarType.REVIEW to VarResourses(R.drawable.ic_event_var_review, R.string.liveblog_var_review),
    VarType.RESOLUTION to VarResourses(R.drawable.ic_event_var_resolution, R.string.liveblog_var_resolution)
)
