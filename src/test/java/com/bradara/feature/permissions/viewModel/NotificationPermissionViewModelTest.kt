package com.bradara.feature.permissions.viewModel

import com.bradara.feature.permissions.compose.NotificationSettingsNoData
import com.bradara.feature.permissions.preferences.IAppName
import com.bradara.feature.permissions.preferences.IPermissionPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

/** J33: the notification prompt's answer reaches the app's shared permission service; showing the prompt resets the stored flag. */
class NotificationPermissionViewModelTest {

    @Test
    fun answersReachTheSharedServiceAndThePromptResetsTheFlag() {
        var resets = 0
        val preferences = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IPermissionPreferences::class.java)) { _, m, _ ->
            if (m.name == "resetPreferences") resets++ else MutableStateFlow(false)
        } as IPermissionPreferences
        // As the app's singleton service is built, its values published at once here.
        val service = NotificationPermissionService(CoroutineScope(Dispatchers.Unconfined))
        val vm = NotificationPermissionViewModel(preferences, service, object : IAppName { override fun get() = "App" })

        vm.enableNotifications(NotificationSettingsNoData)
        assertEquals(true, vm.hasPermission)
        vm.disableNotifications(NotificationSettingsNoData)
        assertEquals(listOf(false), service.publicFlow.replayCache)
        assertEquals(false, vm.isPromptShown())
        vm.markPromptShown()
        assertEquals(true to 1, vm.isPromptShown() to resets)
    }
}
