/*
 * Builds the map service's HTTP clients and the use cases over them for the app-wide Hilt graph. A
 * private helper makes a Retrofit on the map base URL, and each service provider calls it, so each
 * of the six singleton services gets its own Retrofit instance. The use case providers have no
 * scope: every injection wraps the one service singleton in a new repository and a new use case.
 * Each use case provider takes its service as a parameter, so Hilt resolves the service first.
 */
package com.bradara.feature.map.data

import android.content.Context
import com.bradara.android.core.api.Api
import com.bradara.android.core.api.ApiFactory
import com.bradara.android.core.api.Base
import com.bradara.feature.map.data.city.CityRepositoryImpl
import com.bradara.feature.map.data.city.CityRetrofit
import com.bradara.feature.map.data.featureplaces.FeaturedPlacesRetrofit
import com.bradara.feature.map.data.featureplaces.detail.repository.FeaturedPlaceDetailRepositoryImpl
import com.bradara.feature.map.data.featureplaces.featuredplaces.repository.CategoriesRepositoryImpl
import com.bradara.feature.map.data.footprints.FootprintMapper
import com.bradara.feature.map.data.footprints.FootprintRepositoryImpl
import com.bradara.feature.map.data.footprints.FootprintRetrofit
import com.bradara.feature.map.data.pois.POIRepositoryImpl
import com.bradara.feature.map.data.pois.POIRetrofit
import com.bradara.feature.map.data.routes.RoutesRepositoryImpl
import com.bradara.feature.map.data.routes.RoutesRetrofit
import com.bradara.feature.map.data.search.SearchRepositoryImpl
import com.bradara.feature.map.data.search.SearchRetrofit
import com.bradara.feature.map.domain.usecases.GetCategories
import com.bradara.feature.map.domain.usecases.GetCityPoints
import com.bradara.feature.map.domain.usecases.GetFeaturedPlaceDetail
import com.bradara.feature.map.domain.usecases.GetFootprints
import com.bradara.feature.map.domain.usecases.GetPOIByCategory
import com.bradara.feature.map.domain.usecases.GetRoutes
import com.bradara.feature.map.domain.usecases.GetSearch
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import okhttp3.Interceptor
import retrofit2.Retrofit
import javax.inject.Singleton

/**
 * The map service: its Retrofit interfaces (requests pass through AuthInterceptor) and the use
 * cases the map's view models are given.
 */
@Module
@InstallIn(SingletonComponent::class)
object MapDataModule {

    /**
     * Each call builds a whole new Retrofit from an anonymous ApiFactory and caches nothing, so
     * only the Singleton scope of the providers below keeps one Retrofit per service.
     */
    private fun mapRetrofit(context: Context): Retrofit =
        object : ApiFactory<Retrofit>() {
            // A new AuthInterceptor is made on every call of interceptors().
            override fun interceptors(): List<Interceptor> = listOf(AuthInterceptor())

            // with(context) is called right away below, so the factory object is dropped once the
            // Retrofit is returned.
            override fun with(context: Context): Retrofit =
                createRetrofit(context, Api.getBaseUrl(Base.UEFA_LOCATION))
        }.with(context)

    /**
     * Singleton, so this service and the Retrofit behind it are built once per SingletonComponent.
     */
    @Provides
    @Singleton
    fun provideCityRetrofit(@ApplicationContext context: Context): CityRetrofit =
        mapRetrofit(context).create(CityRetrofit::class.java)

    @Provides
    @Singleton
    fun providePOIRetrofit(@ApplicationContext context: Context): POIRetrofit =
        mapRetrofit(context).create(POIRetrofit::class.java)

    @Provides
    @Singleton
    fun provideRoutesRetrofit(@ApplicationContext context: Context): RoutesRetrofit =
        mapRetrofit(context).create(RoutesRetrofit::class.java)

    @Provides
    @Singleton
    fun provideFootprintRetrofit(@ApplicationContext context: Context): FootprintRetrofit =
        mapRetrofit(context).create(FootprintRetrofit::class.java)

    @Provides
    @Singleton
    fun provideSearchRetrofit(@ApplicationContext context: Context): SearchRetrofit =
        mapRetrofit(context).create(SearchRetrofit::class.java)

    /**
     * This one service instance is shared by the categories and the place detail use cases below.
     */
    @Provides
    @Singleton
    fun provideFeaturedPlacesRetrofit(@ApplicationContext context: Context): FeaturedPlacesRetrofit =
        mapRetrofit(context).create(FeaturedPlacesRetrofit::class.java)

    /**
     * Unscoped: each injection gets a fresh GetCityPoints over a fresh CityRepositoryImpl.
     */
    @Provides
    fun provideGetCityPoints(service: CityRetrofit): GetCityPoints =
        GetCityPoints(CityRepositoryImpl(service))

    @Provides
    fun provideGetPOIByCategory(service: POIRetrofit): GetPOIByCategory =
        GetPOIByCategory(POIRepositoryImpl(service))

    @Provides
    fun provideGetRoutes(service: RoutesRetrofit): GetRoutes =
        GetRoutes(RoutesRepositoryImpl(service))

    /**
     * Only the footprint repository also takes a mapper, here a new FootprintMapper for each
     * provision.
     */
    @Provides
    fun provideGetFootprints(service: FootprintRetrofit): GetFootprints =
        GetFootprints(FootprintRepositoryImpl(service, FootprintMapper()))

    @Provides
    fun provideGetSearch(service: SearchRetrofit): GetSearch =
        GetSearch(SearchRepositoryImpl(service))

    @Provides
    fun provideGetCategories(service: FeaturedPlacesRetrofit): GetCategories =
        GetCategories(CategoriesRepositoryImpl(service))

    /**
     * Uses the same service singleton as provideGetCategories, but its own repository.
     */
    @Provides
    fun provideGetFeaturedPlaceDetail(service: FeaturedPlacesRetrofit): GetFeaturedPlaceDetail =
        GetFeaturedPlaceDetail(FeaturedPlaceDetailRepositoryImpl(service))
}
