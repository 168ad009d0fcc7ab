package com.bradara.gaminghub.uclfantasy.framework.datasource.model

import com.google.gson.annotations.SerializedName

/**
 * The envelope of the game's API and feed answers: the payload under data.value, and the server's
 * outcome under meta (retVal 1 is success; other values are the call's error codes).
 */
data class BaseResponse<T>(
    @SerializedName("data")
    val data: Data<T>?,
    @SerializedName("meta")
    val meta: Meta
) {
    data class Data<T>(
        @SerializedName("value")
        val value: T?
    )

    data class Meta(
        @SerializedName("retVal")
        val retVal: Int,
        @SerializedName("message")
        val message: String?
    )
}
