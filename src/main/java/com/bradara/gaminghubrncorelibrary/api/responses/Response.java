package com.bradara.gaminghubrncorelibrary.api.responses;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/** The envelope of every hub answer: the payload under "data", or the server's error. */
public class Response<T> {
    @SerializedName("data")
    public T data;
    @SerializedName("error")
    public JsonElement error;
}
