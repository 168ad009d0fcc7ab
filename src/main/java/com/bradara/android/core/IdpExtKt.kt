package com.bradara.android.core

import com.bradara.idp.IdpResponseHandler
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until the sign-in service answers [request] with the user's JWT; a failure resumes
 * the caller with an InterruptedException.
 */
suspend fun getJWTToken(request: (IdpResponseHandler<String>) -> Unit): String =
    suspendCancellableCoroutine { continuation -> request(GetJwtTokenHandler(continuation)) }
