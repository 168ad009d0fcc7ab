package com.bradara.android.core.component.data

/**
 * One match official with their role.
 */
interface RefereeDataModel {
    val displayName: String
    val role: PersonRoleModel?
    val roleDisplayName: String?
    val countryCodeDisplayString: String
    val imageUrl: String?
}
