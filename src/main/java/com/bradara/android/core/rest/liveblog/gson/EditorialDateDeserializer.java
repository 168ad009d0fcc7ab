package com.bradara.android.core.rest.liveblog.gson;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.bradara.android.core.rest.liveblog.model.EditorialPost;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Reads an editorial date string with the given format. A value that is no string, or does not
 * match the format, gives null.
 */
public class EditorialDateDeserializer implements JsonDeserializer<EditorialPost.EditorialDate> {

    @NonNull
    private final SimpleDateFormat format;

    public EditorialDateDeserializer(@NonNull final SimpleDateFormat format) {
        this.format = format;
    }

    @Nullable
    @Override
    public EditorialPost.EditorialDate deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json == null || !json.isJsonPrimitive() || !json.getAsJsonPrimitive().isString()) {
            return null;
        }
        try {
            // SimpleDateFormat is not thread-safe and the format is shared.
            final Date date;
            synchronized (format) {
                date = format.parse(json.getAsString());
            }
            return date != null ? new EditorialPost.EditorialDate(date.getTime()) : null;
        } catch (ParseException e) {
            return null;
        }
    }
}
