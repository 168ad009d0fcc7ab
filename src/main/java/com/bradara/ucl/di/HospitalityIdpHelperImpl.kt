/*
 * Gives the hospitality screen the IdpTeamsSingle result as a Flow, running on the injected
 * coroutine scope.
 */
package com.bradara.ucl.di

import com.bradara.feature.hospitality.presentation.screen.home.HospitalityIdpHelper
import com.bradara.ucl.helper.idp.IdpTeamsSingle
import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.asFlow

class HospitalityIdpHelperImpl(val scope: CoroutineScope) : HospitalityIdpHelper {
    /**
     * The Single becomes an Observable and then a Flow. Collectors get one value and then
     * completion, or the error.
     */
    override fun getIdpResult() =
        Single
            .create(IdpTeamsSingle(scope, 0))
            .toObservable()
            .asFlow()
}
