package com.bradara.gaminghubrncorelibrary.model;

import com.google.gson.annotations.SerializedName;

/** The user's avatar as the gaming hub backend sends it. */
public class Avatar {
    @SerializedName("id")
    public int id;
    @SerializedName("url")
    public String url;
}
