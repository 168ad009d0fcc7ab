/*
 * Converts the two scoring tables between HowToScoreE and the domain HowToScore, rebuilding every
 * row as the other model's row class; a null table stays null and an empty one stays empty.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers

import com.bradara.gaminghub.uclfantasy.business.domain.config.HowToScore
import com.bradara.gaminghub.uclfantasy.business.domain.config.Section1
import com.bradara.gaminghub.uclfantasy.business.domain.config.Section2
import com.bradara.gaminghub.uclfantasy.business.utils.EntityMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config.HowToScoreE
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config.Section1E
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config.Section2E
import javax.inject.Inject

/** Maps the config feed's how-to-score tables to the domain and back, row by row. */
class HowToScoreEMapper @Inject constructor() : EntityMapper<HowToScoreE, HowToScore> {
    /**
     * Rows are built with positional arguments, so Section1 and Section1E must both keep the
     * parameter order text, gk, def, mid, fwd, and the section2 classes text, pts, ptsText;
     * otherwise values move to other columns wherever the types allow it.
     */
    override fun toDomain(entity: HowToScoreE): HowToScore =
        HowToScore(
            section1 = entity.section1?.map { Section1(it.text, it.gk, it.def, it.mid, it.fwd) },
            section2 = entity.section2?.map { Section2(it.text, it.pts, it.ptsText) }
        )

    override fun toEntity(domain: HowToScore): HowToScoreE =
        HowToScoreE(
            section1 = domain.section1?.map { Section1E(it.text, it.gk, it.def, it.mid, it.fwd) },
            section2 = domain.section2?.map { Section2E(it.text, it.pts, it.ptsText) }
        )
}
