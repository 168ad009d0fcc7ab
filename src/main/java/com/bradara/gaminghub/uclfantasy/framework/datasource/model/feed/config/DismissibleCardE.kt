package com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config

/** A dismissible overview card as the config describes it: translation keys, button and redirect, and the version under which a dismissal is remembered. As the config feed and the config cache hold it. */
data class DismissibleCardE(
    val isVisible: Boolean?,
    val version: String?,
    val persistKey: String?,
    val titleTrans: String?,
    val desc1Trans: String?,
    val desc2Part1Trans: String?,
    val desc2Part2Trans: String?,
    val buttonTrans: String?,
    val hasButton: Boolean?,
    val isDismissible: Boolean?,
    val isUrgent: Boolean?,
    val inAppRedirect: Boolean?,
    val dismissOnButton: Boolean?,
    val buttonRedirectPage: String?,
    val buttonRedirectLink: String?,
    val buttonRedirectLinkHeader: String?
)
