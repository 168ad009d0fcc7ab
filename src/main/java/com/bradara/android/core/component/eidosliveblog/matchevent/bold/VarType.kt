package com.bradara.android.core.component.eidosliveblog.matchevent.bold

/**
 * The stage of a video assistant referee check shown in the live blog: under way, reviewed on the
 * pitch-side screen, or decided.
 */
enum class VarType {
    PROGRESS, REVIEW, RESOLUTION
}
