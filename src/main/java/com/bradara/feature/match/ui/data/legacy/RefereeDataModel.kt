/*
 * Referee display details: name, optional role, organization and nickname, plus a country code.
 */
package com.bradara.feature.match.ui.data.legacy

import com.bradara.feature.common.datamodels.general.PersonRoleModel

interface RefereeDataModel {
    val displayName: String
    val role: PersonRoleModel?
    val organization: String?
    val countryCode: String
    val nickname: String?
}
