package com.bradara.gaminghub.uclfantasy.business.domain.config

import java.io.Serializable

/** A dismissible overview card as the config describes it: translation keys, button and redirect, and the version under which a dismissal is remembered. */
data class DismissibleCard(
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
) : Serializable
