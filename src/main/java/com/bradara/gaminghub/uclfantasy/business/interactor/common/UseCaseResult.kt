package com.bradara.gaminghub.uclfantasy.business.interactor.common

/** A use case's answer: its data, or why it failed. */
sealed class UseCaseResult<out T> {
    data class Success<out T>(val data: T) : UseCaseResult<T>()

    data class Failure(val message: String?) : UseCaseResult<Nothing>()
}
