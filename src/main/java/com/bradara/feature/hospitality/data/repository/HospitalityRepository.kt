/*
 * Wraps a single publicly exposed local data source and adds no methods of its own.
 */
package com.bradara.feature.hospitality.data.repository

import com.bradara.feature.hospitality.data.datasource.HospitalityLocalDataSource

import javax.inject.Singleton

@Singleton
class HospitalityRepository(
    val localDataSource: HospitalityLocalDataSource,
)
