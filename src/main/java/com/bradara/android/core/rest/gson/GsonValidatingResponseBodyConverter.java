package com.bradara.android.core.rest.gson;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * Parses a response body with the given Gson adapter, then sanitizes and validates the result
 * with GsonOutputValidator; a result that fails validation fails the call with an IOException.
 */
final class GsonValidatingResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    @NonNull
    private final Gson gson;
    @NonNull
    private final TypeAdapter<T> adapter;

    GsonValidatingResponseBodyConverter(@NonNull final Gson gson, @NonNull final TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(@NonNull final ResponseBody value) throws IOException {
        final T parsed;
        try (ResponseBody body = value) {
            final JsonReader jsonReader = gson.newJsonReader(body.charStream());
            parsed = adapter.read(jsonReader);
        }
        GsonOutputValidator.sanitizeAndValidate(parsed);
        return parsed;
    }
}
