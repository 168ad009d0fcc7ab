package com.bradara.feature.ticketing.viewmodel

import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.feature.ticketing.api.model.KeyStepsModel
import com.bradara.feature.ticketing.api.repository.ITicketingRepository
import com.bradara.feature.ticketing.ui.models.StepsIndicatorType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

/** J30: the ticketing page shows the key steps up to the active one, the rest behind "show more", and opens or closes a step. */
class TicketingViewModelTest {

    /** A dependency answering [answer] by method name (null for the sections the page may lack). */
    private inline fun <reified T> answering(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    @Test
    fun keyStepsOpenAtTheActiveStep() = runBlocking {
        val steps = (1..4).map { KeyStepsModel.Step("s$it", "Step $it", "", "") }
        val repository = answering<ITicketingRepository> { if (it == "getKeySteps") KeyStepsModel("s2", steps, false) else null }
        val vm = TicketingViewModel(repository, answering { null }, answering { null })

        vm.getTicketingData(android.app.Application(), "1")
        fun keySteps() = (vm.uiState.value as UIState.Success).data.keySteps!!
        assertEquals(listOf("s1", "s2"), keySteps().mainSteps.map { it.id })
        assertEquals(listOf("s3", "s4"), keySteps().moreSteps.map { it.id })
        assertEquals(listOf(StepsIndicatorType.DefaultIndicatorIcon, StepsIndicatorType.ActiveIndicatorNumber("2")),
            keySteps().mainSteps.map { it.indicatorType })
        assertEquals(listOf(false, true), keySteps().mainSteps.map { it.isExpanded.value })

        // Closing the active step turns its mark back to a plain number; "show more" reveals the rest.
        vm.handleOnKeyStepsMainStepClicked(keySteps().mainSteps[1])
        assertEquals(StepsIndicatorType.DefaultIndicatorNumber("2"), keySteps().mainSteps[1].indicatorType)
        assertEquals(false, keySteps().mainSteps[1].isExpanded.value)
        vm.handleOnKeyStepsShowMoreClicked()
        assertEquals(true, keySteps().isExpanded)
    }
}
