/*
 * Models a match-info liveblog post. Only type, read from the Kind key, and matchPhase take part
 * in JSON. The @Transient match, team, injury, lineup and form-guide fields are excluded from
 * serialization and keep their defaults when parsed.
 */
package com.bradara.android.core.rest.liveblog.model.posts

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.android.core.component.ui.lineup.LineupViewModel
import com.bradara.feature.common.datamodels.general.TeamDataModel
import com.bradara.feature.homefeed.data.legacy.teasers.InjuriesHolder
import com.bradara.feature.match.ui.data.legacy.MatchPhaseModel
import com.bradara.features.datacard.data.formguide.model.MatchFormGuideModel
import com.bradara.features.eidos.api.models.BasePost

@JsonClass(
    generateAdapter = true,
)
data class MatchInfoPost(
    @Json(
        name = "Kind"
    )
    val type: Type? = null,
    @Transient
    val matchId: String? = null,
    val matchPhase: MatchPhaseModel? = null,

    @Transient
    val homeTeam: TeamDataModel? = null,

    @Transient
    val awayTeam: TeamDataModel? = null,

    @Transient
    val injuriesHolder: InjuriesHolder? = null,

    @Transient
    val lineupViewModel: LineupViewModel? = null,

    @Transient
    val MatchFormGuideModel: MatchFormGuideModel? = null
) : BasePost() {

    enum class Type {
        MATCH_INFO,
        LINEUP,
        INJURIES_AND_SUSPENSIONS,
        FORM_GUIDE,
        HEAD_TO_HEAD,
    }

    /**
     * A post is valid only when Kind was present and non-null.
     */
    override fun isValid(): Boolean = type != null
}
