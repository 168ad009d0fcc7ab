package com.bradara.android.core.component.ui.compose.substitutions

/**
 * One player of a substitution (the one going off or the one coming on): his id, name, an
 * optional subtitle (such as his position) and photo.
 */
data class SubstitutionActorData(
    val id: String,
    val name: String,
    val subtitle: String?,
    val photoUrl: String?,
)
