/*
 * Copies profile fields out of a Gigya API response into nullable properties, once, when the
 * object is constructed. If the response is null, every property stays null. Otherwise each
 * property is read from a dotted "profile." path with getField, passing the type it expects. The
 * properties are mutable vars declared in the class body. Equality, hashCode and copy therefore
 * compare and copy only the response, not these values.
 */
package com.bradara.ucl.helper.idp

import com.gigya.android.sdk.api.GigyaApiResponse

data class IdpUserProfile(val gigyaResponse: GigyaApiResponse?) {

    var age: Int? = null
    var birthDay: Int? = null
    var birthMonth: Int? = null
    var birthYear: Int? = null
    var email: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var nickname: String? = null
    var country: String? = null
    var photoUrl: String? = null

    init {
        gigyaResponse?.let {
            // Int::class.javaPrimitiveType passes the primitive int class, so getField is asked
            // for a primitive int rather than a boxed Integer.
            age = it.getField(KEY_AGE, Int::class.javaPrimitiveType)
            birthDay = it.getField(KEY_BIRTH_DAY, Int::class.javaPrimitiveType)
            birthMonth = it.getField(KEY_BIRTH_MONTH, Int::class.javaPrimitiveType)
            birthYear = it.getField(KEY_BIRTH_YEAR, Int::class.javaPrimitiveType)
            email = it.getField(KEY_EMAIL, String::class.java)
            firstName = it.getField(KEY_FIRST_NAME, String::class.java)
            lastName = it.getField(KEY_LAST_NAME, String::class.java)
            nickname = it.getField(KEY_NICKNAME, String::class.java)
            country = it.getField(KEY_COUNTRY, String::class.java)
            photoUrl = it.getField(KEY_PHOTO_URL, String::class.java)
        }
    }

    companion object {
        private const val KEY_AGE: String = "profile.age"
        private const val KEY_BIRTH_DAY: String = "profile.birthDay"
        private const val KEY_BIRTH_MONTH: String = "profile.birthMonth"
        private const val KEY_BIRTH_YEAR: String = "profile.birthYear"
        private const val KEY_EMAIL: String = "profile.email"
        private const val KEY_FIRST_NAME: String = "profile.firstName"
        private const val KEY_LAST_NAME: String = "profile.lastName"
        private const val KEY_NICKNAME: String = "profile.nickname"
        private const val KEY_COUNTRY: String = "profile.country"
        /**
         * The key spells the last segment "photoURL", which differs in case from the property name
         * photoUrl.
         */
        private const val KEY_PHOTO_URL: String = "profile.photoURL"
    }
}
