package com.bradara.feature.map.data.city

import android.app.Application
import android.content.Context
import android.os.Build
import com.bradara.android.core.api.ApiFactory
import com.bradara.android.core.api.UefaCoreApiConfiguration
import com.bradara.feature.map.data.AuthInterceptor
import com.bradara.feature.map.data.ParsedResponse
import com.bradara.feature.map.domain.models.City
import com.bradara.testing.StubServer
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J28: the city map opens on the city's bounds from the map service; an unknown city is an error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CityRepositoryImplTest {

    @Test
    fun cityBoundsLoadAndAnUnknownCityIsAnError() = runBlocking {
        StubServer.start()
        // The app sets this at start; the shared client's user agent reads it.
        UefaCoreApiConfiguration.currentConfigurationApi = UefaCoreApiConfiguration(Build.VERSION.RELEASE)
        // Built as MapDataModule provides it, on the map host of the TEST environment.
        val service = object : ApiFactory<CityRetrofit>() {
            override fun interceptors(): List<Interceptor> = listOf(AuthInterceptor())
            override fun with(context: Context) = createRetrofit(context, "https://localhost:2070/").create(CityRetrofit::class.java)
        }.with(RuntimeEnvironment.getApplication())
        val repository = CityRepositoryImpl(service)

        val city = repository.getCityPoints("Northbridge")
        assertEquals(City("Northbridge", "40.05", "-2.95", "39.95", "-3.05"), (city as ParsedResponse.Success).data)
        assertTrue(repository.getCityPoints("Atlantis") is ParsedResponse.Error)
    }
}
