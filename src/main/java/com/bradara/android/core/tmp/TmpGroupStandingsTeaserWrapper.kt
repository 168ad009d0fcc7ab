/*
 * Extends BaseTeaser with only a nullable group standings model, marked transient so serializers
 * that honour transient fields skip it.
 */
package com.bradara.android.core.tmp

import com.bradara.feature.common.datamodels.general.BaseTeaser
import com.bradara.feature.standings.compose.all.model.IGroupStandingsDataModel

/**
 * Temporary teaser that carries an [IGroupStandingsDataModel] instance.
 */
class TmpGroupStandingsTeaserWrapper : BaseTeaser() {
    @Transient
    var groupStandingsDataModel: IGroupStandingsDataModel? = null
}
