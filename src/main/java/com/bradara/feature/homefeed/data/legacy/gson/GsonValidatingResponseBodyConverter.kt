package com.bradara.feature.homefeed.data.legacy.gson

import okhttp3.ResponseBody
import retrofit2.Converter

class GsonValidatingResponseBodyConverter<T : Any> : Converter<ResponseBody, T> {

    // Opens the body's reader, then always fails without parsing it.
    override fun convert(value: ResponseBody): T? {
        value.charStream()
        throw NullPointerException()
    }
}
