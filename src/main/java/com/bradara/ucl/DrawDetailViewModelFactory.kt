/*
 * Builds a DrawDetailViewModel for a draw detail screen by combining the caller's
 * DrawDetailFragmentParams with shared services from the singleton component, which it reaches
 * through the fragment-level SwitchingProvider. The factory keeps no state of its own. Each call
 * to createDrawDetailViewModel reads the application context and asks every provider for its
 * dependency again. It then passes them all to the view model constructor in a fixed positional
 * order.
 */
package com.bradara.ucl

import android.content.Context
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.navigation.DrawDetailFragmentParams
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.draw.DrawDetailViewModel
import com.bradara.feature.draw.IDrawPreferencesProvider
import com.bradara.feature.draw.api.repository.IDrawRepository
import com.bradara.feature.draw.api.service.DrawPollingService
import com.bradara.feature.draw.theme.DrawThemeProvider
import com.bradara.features.eidos.api.repository.EidosRepository
import com.bradara.features.mas.repository.MasRepository
import com.bradara.ucl.DaggerMainApplication_HiltComponents_SingletonC.FragmentCImpl
import dagger.internal.Preconditions
import kotlinx.coroutines.CoroutineScope

/**
 * Implements DrawDetailViewModel.Factory, so the caller supplies only the screen params and the
 * provider gives access to the rest of the graph.
 */
class DrawDetailViewModelFactory(private val provider: FragmentCImpl.SwitchingProvider) :
    DrawDetailViewModel.Factory {
    override fun createDrawDetailViewModel(params: DrawDetailFragmentParams): DrawDetailViewModel {
        val singletonCImpl = provider.singletonCImpl
        // The view model receives the application context, not a fragment or activity context, and
        // it is passed to Preconditions.c before it is used.
        val context: Context = singletonCImpl.applicationContextModule.applicationContext
        Preconditions.c(context)
        val drawPollingService: DrawPollingService = singletonCImpl.drawPollingServiceProvider.get()
        val drawRepository: IDrawRepository = singletonCImpl.drawRepositoryProvider.get()
        val eidosRepository: EidosRepository = singletonCImpl.eidosRepositoryProvider.get()
        val masRepository: MasRepository = singletonCImpl.masRepositoryProvider.get()
        val competitionGetterHelper: CompetitionGetterHelper = singletonCImpl.competitionGetterHelperProvider.get()
        val rsRepository: RSRepository = singletonCImpl.rsRepositoryProvider.get()
        val drawThemeProvider: DrawThemeProvider = singletonCImpl.drawThemeProviderProvider.get()
        val drawPreferencesProvider: IDrawPreferencesProvider = singletonCImpl.drawPreferencesProviderProvider.get()
        val coroutineScope: CoroutineScope = singletonCImpl.coroutineScopeProvider.get()
        // Arguments are positional and must follow the DrawDetailViewModel constructor order, with
        // params second, just after context; if the constructor changes, this list must change
        // with it.
        return DrawDetailViewModel(
            context,
            params,
            drawPollingService,
            drawRepository,
            eidosRepository,
            masRepository,
            competitionGetterHelper,
            rsRepository,
            drawThemeProvider,
            drawPreferencesProvider,
            coroutineScope,
        )
    }
}
