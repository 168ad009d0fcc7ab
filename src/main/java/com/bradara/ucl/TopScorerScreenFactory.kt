/*
 * Builds a TopScorerScreenViewModel for a competition and its sponsor banner configuration. Most
 * services come from the singleton component. A TopScorerRepository is constructed on each call
 * from the application context and an EidosRepository. The ArticleTrackingHelper is taken from the
 * fragment component through fragmentCImpl.articleTrackingHelper(). The context is read twice,
 * once for the view model and once for the repository, and each read goes through Preconditions.c.
 */
package com.bradara.ucl

import android.content.Context
import com.bradara.android.core.rest.repository.TopScorerRepository
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.general.BannerConfigDataModel
import com.bradara.feature.core.ads.service.SponsorsService
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.eidos.ui.utils.ArticleTrackingHelper
import com.bradara.features.eidos.api.repository.EidosRepository
import com.bradara.ucl.DaggerMainApplication_HiltComponents_SingletonC.FragmentCImpl
import com.bradara.ucl.ui.topscorer.TopScorerScreenViewModel
import dagger.internal.Preconditions

class TopScorerScreenFactory(private val provider: FragmentCImpl.SwitchingProvider) :
    TopScorerScreenViewModel.Factory {
    override fun createTopScorerScreenViewModel(
        competition: Competition,
        sponsorData: BannerConfigDataModel,
    ): TopScorerScreenViewModel {
        val singletonCImpl = provider.singletonCImpl
        // This context goes to the view model itself; the second context read below feeds only the
        // repository.
        val context: Context = singletonCImpl.applicationContextModule.applicationContext
        Preconditions.c(context)
        val sponsorsService: SponsorsService = singletonCImpl.sponsorsServiceProvider.get()
        val fragmentCImpl = provider.fragmentCImpl
        // The singleton graph is reached here through the fragment component, the same path the
        // guides factory uses when building its repository.
        val fragmentSingletonCImpl = fragmentCImpl.singletonCImpl
        val repositoryContext: Context = fragmentSingletonCImpl.applicationContextModule.applicationContext
        Preconditions.c(repositoryContext)
        val eidosRepository: EidosRepository = fragmentSingletonCImpl.eidosRepositoryProvider.get()
        // A fresh TopScorerRepository is built on each call rather than fetched from a provider,
        // so view models do not share it.
        val topScorerRepository = TopScorerRepository(repositoryContext, eidosRepository)
        val competitionGetterHelper: CompetitionGetterHelper = singletonCImpl.competitionGetterHelperProvider.get()
        val articleTrackingHelper: ArticleTrackingHelper = fragmentCImpl.articleTrackingHelper()
        val environment: Environment = singletonCImpl.environmentProvider.get()
        val competitionSwitcher: CompetitionSwitcher = singletonCImpl.competitionSwitcherProvider.get()
        // competition and sponsorData follow the context in positions two and three, and the
        // injected services follow in constructor order.
        return TopScorerScreenViewModel(
            context,
            competition,
            sponsorData,
            sponsorsService,
            topScorerRepository,
            competitionGetterHelper,
            articleTrackingHelper,
            environment,
            competitionSwitcher,
        )
    }
}
