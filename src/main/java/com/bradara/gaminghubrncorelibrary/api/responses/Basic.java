package com.bradara.gaminghubrncorelibrary.api.responses;

import com.google.gson.annotations.SerializedName;

/** The answer of calls that only report whether they worked. */
public class Basic {
    @SerializedName("success")
    public boolean success;
}
