package com.bradara.android.core.rest.gson;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import retrofit.converter.ConversionException;
import retrofit.converter.GsonConverter;
import retrofit.mime.TypedInput;

/**
 * The Gson converter of the legacy REST clients. Parsed responses are sanitized and validated by
 * GsonOutputValidator; a response that fails validation fails the call.
 */
public class CustomGsonConverter extends GsonConverter {

    public CustomGsonConverter(@NonNull final Gson gson) {
        super(gson);
    }

    @Override
    public Object fromBody(final TypedInput body, final Type type) throws ConversionException {
        final Object parsed = super.fromBody(body, type);
        try {
            GsonOutputValidator.sanitizeAndValidate(parsed);
        } catch (IOException e) {
            throw new ConversionException(e);
        }
        return parsed;
    }
}
