/*
 * Lists three region scopes: worldwide, continental and domestic.
 */
package com.bradara.android.core.api.competition.model

enum class Region {
    WORLDWIDE,
    CONTINENTAL,
    DOMESTIC,
}
