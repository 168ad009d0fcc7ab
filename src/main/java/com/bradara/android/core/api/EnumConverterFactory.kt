/*
 * Lets Retrofit turn enum parameters into strings using each constant's name, e.g. for a query
 * value.
 */
package com.bradara.android.core.api

import java.lang.reflect.Type
import retrofit2.Converter
import retrofit2.Retrofit

class EnumConverterFactory : Converter.Factory() {

    override fun stringConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, String>? {
        // Returning null lets Retrofit ask the next converter factory.
        if (type !is Class<*> || !type.isEnum) {
            return null
        }

        return Converter<Enum<*>, String> { value ->
            value.name
        }
    }
}
