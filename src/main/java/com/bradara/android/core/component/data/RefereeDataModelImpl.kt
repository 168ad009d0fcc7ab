/*
 * Turns an API Referee into a parcelable display model. create localizes the person name and role
 * name through LanguageHelper, maps the API role enum onto PersonRoleModel, and takes the small
 * square image from the images map. The private name and countryCode values are exposed only
 * through the displayName and countryCodeDisplayString getters, which return them unchanged. All
 * properties are vals, so an instance does not change after it is built.
 */
package com.bradara.android.core.component.data

import android.os.Parcelable

import com.bradara.android.core.api.helpmodels.LanguageHelper
import com.bradara.android.core.api.match.model.Referee

import kotlinx.parcelize.Parcelize

@Parcelize
class RefereeDataModelImpl(
    private val name: String,
    override val role: PersonRoleModel?,
    override val roleDisplayName: String?,
    private val countryCode: String,
    override val imageUrl: String?
) : RefereeDataModel,
    Parcelable {

    /**
     * Returns the stored country code as given, with no formatting or lookup.
     */
    override val countryCodeDisplayString: String
        get() = countryCode

    override val displayName: String
        get() = name

    companion object {
        // Returns null when the referee or the localized person name is missing.
        fun create(referee: Referee?): RefereeDataModelImpl? =
            referee?.let {
                with(referee) {
                    // Only the localized name is required. roleDisplayName can still be null when
                    // the role name map has no localized value. imageUrl is null when images is
                    // null or has no "SMALL_SQUARE" key. The role may also be null, through
                    // getRole.
                    LanguageHelper.getLocalized(person.personNameMap())?.let { personName ->
                        RefereeDataModelImpl(
                            name = personName,
                            role = role.getRole(),
                            roleDisplayName = LanguageHelper.getLocalized(getRoleNameMap()),
                            countryCode = person.countryCode,
                            imageUrl = images?.get("SMALL_SQUARE"),
                        )
                    }
                }
            }

        /**
         * Maps each API role to the model constant of the same name. Because of the else branch,
         * any Referee.Role not listed here gives a null role instead of a compile error, so the
         * referee is still created.
         */
        private fun Referee.Role.getRole(): PersonRoleModel? =
            when (this) {
                Referee.Role.REFEREE -> PersonRoleModel.REFEREE
                Referee.Role.REFEREE_ONE -> PersonRoleModel.REFEREE_ONE
                Referee.Role.REFEREE_TWO -> PersonRoleModel.REFEREE_TWO
                Referee.Role.REFEREE_THREE -> PersonRoleModel.REFEREE_THREE
                Referee.Role.FOURTH_OFFICIAL -> PersonRoleModel.FOURTH_OFFICIAL
                Referee.Role.UEFA_DELEGATE -> PersonRoleModel.UEFA_DELEGATE
                Referee.Role.ASSISTANT_COACH -> PersonRoleModel.ASSISTANT_COACH
                Referee.Role.COACH -> PersonRoleModel.COACH
                Referee.Role.VIDEO_ASSISTANT_REFEREE -> PersonRoleModel.VIDEO_ASSISTANT_REFEREE
                Referee.Role.ADDITIONAL_ASSISTANT_REFEREE_ONE -> PersonRoleModel.ADDITIONAL_ASSISTANT_REFEREE_ONE
                Referee.Role.ADDITIONAL_ASSISTANT_REFEREE_TWO -> PersonRoleModel.ADDITIONAL_ASSISTANT_REFEREE_TWO
                Referee.Role.ASSISTANT_REFEREE_ONE -> PersonRoleModel.ASSISTANT_REFEREE_ONE
                Referee.Role.ASSISTANT_REFEREE_TWO -> PersonRoleModel.ASSISTANT_REFEREE_TWO
                Referee.Role.ASSISTANT_VIDEO_ASSISTANT_REFEREE -> PersonRoleModel.ASSISTANT_VIDEO_ASSISTANT_REFEREE
                Referee.Role.ASSISTANT_VIDEO_ASSISTANT_REFEREE_ONE -> PersonRoleModel.ASSISTANT_VIDEO_ASSISTANT_REFEREE_ONE
                Referee.Role.ASSISTANT_VIDEO_ASSISTANT_REFEREE_TWO -> PersonRoleModel.ASSISTANT_VIDEO_ASSISTANT_REFEREE_TWO
                Referee.Role.ASSISTANT_VIDEO_ASSISTANT_REFEREE_THREE -> PersonRoleModel.ASSISTANT_VIDEO_ASSISTANT_REFEREE_THREE
                Referee.Role.TIMEKEEPER -> PersonRoleModel.TIMEKEEPER
                else -> null
            }
    }
}
