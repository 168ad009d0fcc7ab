/*
 * Retrofit 2 converter factory that leaves request encoding to the stock Gson factory and builds
 * its own response decoder, with both sides using the one Gson passed to create.
 */
package com.bradara.android.core.rest.gson;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GsonValidatingConverterFactory extends Converter.Factory {

    private final Gson gson;
    private final GsonConverterFactory gsonConverterFactory;

    private GsonValidatingConverterFactory(@NonNull Gson gson) {
        this.gson = gson;
        this.gsonConverterFactory = GsonConverterFactory.create(this.gson);
    }

    public static GsonValidatingConverterFactory create(@NonNull Gson gson) {
        return new GsonValidatingConverterFactory(gson);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
      Annotation[] parameterAnnotations,
      Annotation[] methodAnnotations,
      Retrofit retrofit) {
        // Request bodies are serialized exactly as GsonConverterFactory would serialize them with
        // the same Gson.
        return gsonConverterFactory.requestBodyConverter(type,
          parameterAnnotations,
          methodAnnotations,
          retrofit);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(
      Type type, Annotation[] annotations, Retrofit retrofit) {

        // The adapter comes from the Gson instance, so any type adapters or deserializers
        // registered on it apply before the result is handed to
        // GsonValidatingResponseBodyConverter.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonValidatingResponseBodyConverter<>(gson, adapter);
    }
}
