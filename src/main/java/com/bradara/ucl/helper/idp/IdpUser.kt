/*
 * Holds an SDK account response and reads the UID, UID signature and signature timestamp from it
 * by key. A response without a "data" entry is dropped, so every getter then returns null and no
 * profile is built.
 */
package com.bradara.ucl.helper.idp

import com.gigya.android.sdk.api.GigyaApiResponse

class IdpUser(gigyaResponse: GigyaApiResponse?) {

    companion object {
        private const val KEY_UID = "UID"
        private const val KEY_SIGNATURE_TIMESTAMP = "signatureTimestamp"
        private const val KEY_UID_SIGNATURE = "UIDSignature"
    }

    private var data: GigyaApiResponse? = null
    var userProfile: IdpUserProfile? = null

    /**
     * A null response or one without "data" leaves both data and userProfile null.
     */
    init {
        if (gigyaResponse != null && gigyaResponse.contains("data")) {
            data = gigyaResponse
            userProfile = IdpUserProfile(gigyaResponse)
        } else {
            data = null
        }
    }

    /**
     * Reads the key from the top level of the response, not from inside "data".
     */
    private fun getStringFromData(key: String): String? =
        data?.getField(key, String::class.java)

    fun getSignatureTimestamp(): String? =
        getStringFromData(KEY_SIGNATURE_TIMESTAMP)

    fun getUID(): String? = getStringFromData(KEY_UID)

    fun getUIDSignature(): String? =
        getStringFromData(KEY_UID_SIGNATURE)
}
