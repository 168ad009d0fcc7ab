/*
 * Parcelable RefereeDataModel whose displayName is read from the name constructor value on each
 * access rather than stored separately; the empty companion object serves as a target for
 * companion extensions.
 */
package com.bradara.feature.match.ui.data.legacy

import android.os.Parcelable
import com.bradara.feature.common.datamodels.general.PersonRoleModel
import kotlinx.parcelize.Parcelize

@Parcelize
class RefereeDataModelImpl(
    val name: String,
    override val role: PersonRoleModel?,
    override val organization: String?,
    override val countryCode: String,
    override val nickname: String?
) : Parcelable, RefereeDataModel {
    override val displayName: String
        get() = name

    companion object
}
