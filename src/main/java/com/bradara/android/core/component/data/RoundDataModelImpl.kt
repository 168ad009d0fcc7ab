/*
 * Converts an API Round into a parcelable round model for the UI layer. The companion factory
 * resolves the localized name and short name through LanguageHelper. It returns null when the
 * round or either name is missing. Otherwise it maps the API's mode, mode detail and phase enums
 * onto this package's own enums.
 */
package com.bradara.android.core.component.data

import android.os.Parcelable
import com.bradara.android.core.api.helpmodels.LanguageHelper
import com.bradara.android.core.api.match.model.Round
import kotlinx.parcelize.Parcelize
import kotlin.jvm.JvmStatic

@Parcelize
class RoundDataModelImpl(
    override val id: String,
    val name: String,
    private val shortName: String,

    override val phase: CompetitionPhaseModel?,
    override val isActive: Boolean,
    override val orderInCompetition: Int,
    override val modeType: RoundModeTypeModel?,
    override val mode: RoundModeModel,
) : RoundDataModel, Parcelable
{
    // Both display names return the strings resolved when the model was created; they are not
    // localized again on read.
    override val displayName: String get() = name
    override val displayShortName: String get() = shortName

    companion object {
        @JvmStatic
        fun create(round: Round?) : RoundDataModelImpl? {
            // A null round passes null maps here; the check below returns null for it whatever
            // these lookups return.
            val shortName = LanguageHelper.getLocalized(round?.shortNameMap)
            val name = LanguageHelper.getLocalized(round?.nameMap)

            if (round == null || shortName == null || name == null) {
                return null
            }

            return RoundDataModelImpl(
                round.id,
                name,
                shortName,
                getPhase(round),
                round.active,
                round.orderInCompetition,
                getModeType(round),
                getMode(round)
            )
        }

        /**
         * The when covers every Round.Mode constant with no else branch, so adding a constant to
         * Round.Mode stops compilation here until it is mapped.
         */
        private fun getMode(round: Round): RoundModeModel {
            return when (round.mode) {
                Round.Mode.KNOCK_OUT -> RoundModeModel.KNOCK_OUT
                Round.Mode.GROUP     -> RoundModeModel.GROUP
                Round.Mode.FINAL     -> RoundModeModel.FINAL
                Round.Mode.OTHER     -> RoundModeModel.OTHER
            }
        }

        /**
         * A null modeDetail gives a null modeType; each non-null detail has a matching constant.
         */
        private fun getModeType(round: Round): RoundModeTypeModel? {
            return when (round.modeDetail) {
                Round.ModeDetail.KNOCK_OUT_ONE_LEG  -> RoundModeTypeModel.KNOCK_OUT_ONE_LEG
                Round.ModeDetail.KNOCK_OUT_TWO_LEGS -> RoundModeTypeModel.KNOCK_OUT_TWO_LEGS
                Round.ModeDetail.GROUP              -> RoundModeTypeModel.GROUP
                null                                -> null
            }
        }

        /**
         * Only QUALIFYING and TOURNAMENT are mapped; any other phase, null included, gives a null
         * phase.
         */
        private fun getPhase(round: Round): CompetitionPhaseModel? {
            return when (round.phase) {
                Round.Phase.QUALIFYING -> CompetitionPhaseModel.QUALIFYING
                Round.Phase.TOURNAMENT -> CompetitionPhaseModel.TOURNAMENT
                else -> null
            }
        }
    }
}
