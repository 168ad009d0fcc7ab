/*
 * Builds a parcelable group model from an API Group, resolving the display names through
 * LanguageHelper.getLocalized and returning null when required data is missing. The Group overload
 * only unpacks fields and delegates to the field-wise overload, which does every null check, so
 * both paths share one validity rule.
 */
package com.bradara.android.core.component.data

import android.os.Parcelable
import com.bradara.android.core.api.helpmodels.LanguageHelper
import com.bradara.android.core.api.match.model.Group
import kotlinx.parcelize.Parcelize

@Parcelize
data class GroupDataModelImpl(
    override val id: String,
    override val competitionId: String,
    override val roundId: String?,
    override val internationalName: String,
    override val displayName: String,
    override val displayShortName: String,
) : GroupDataModel, Parcelable {
    companion object {
        /**
         * A null group short-circuits to null through the safe call, before any localization is
         * attempted.
         */
        fun create(group: Group?): GroupDataModelImpl? = group?.let {
            create(
                id = it.id,
                competitionId = it.competitionId,
                roundId = it.roundId,
                internationalName = it.internationalName,
                displayName = LanguageHelper.getLocalized(it.groupNameMap),
                displayShortName = LanguageHelper.getLocalized(it.groupShortNameMap),
            )
        }

        /**
         * roundId is the only field allowed to stay null. The other five must all be non-null, so
         * a Group whose localized short name resolves to null yields null rather than a model.
         */
        fun create(
            id: String?,
            competitionId: String?,
            roundId: String?,
            internationalName: String?,
            displayName: String?,
            displayShortName: String?,
        ): GroupDataModelImpl? = if (id != null &&
            displayName != null &&
            displayShortName != null &&
            internationalName != null &&
            competitionId != null
        ) {
            GroupDataModelImpl(
                id = id,
                competitionId = competitionId,
                roundId = roundId,
                internationalName = internationalName,
                displayName = displayName,
                displayShortName = displayShortName,
            )
        } else {
            null
        }
    }
}
