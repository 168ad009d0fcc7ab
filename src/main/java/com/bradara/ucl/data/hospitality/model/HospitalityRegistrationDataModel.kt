/*
 * Groups the sponsors, access codes and passes that together make up hospitality registration
 * data.
 */
package com.bradara.ucl.data.hospitality.model

data class HospitalityRegistrationDataModel (val sponsors: List<HospitalitySponsorDataModel>,
                                             val accessCodes: List<HospitalityAccessCodeDataModel>,
                                             val passes: List<HospitalityPassDataModel>)
