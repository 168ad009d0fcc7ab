/*
 * Hands an identity provider callback's result to the suspended caller of getJWTToken: a token
 * resumes it normally, and an error resumes it with an exception.
 */
package com.bradara.android.core

import com.gigya.android.sdk.network.GigyaError
import com.bradara.idp.IdpResponseHandler
import kotlinx.coroutines.CancellableContinuation
import timber.log.Timber
import kotlin.coroutines.resumeWithException

class GetJwtTokenHandler(private val continuation: CancellableContinuation<String>) :
    IdpResponseHandler<String>() {

    override fun onFailure(error: GigyaError) {
        Timber.e("Got error $error")
        continuation.resumeWithException(InterruptedException("getJWTToken failed with error: $error"))
    }

    override fun onSuccess(token: String) {
        // If the coroutine was cancelled before the token arrived, the cause is logged instead.
        continuation.resume(token) { cause -> Timber.e(cause, "getJWTToken Canceled") }
    }
}
