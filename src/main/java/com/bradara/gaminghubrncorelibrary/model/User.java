package com.bradara.gaminghubrncorelibrary.model;

import com.google.gson.annotations.SerializedName;

/** The gaming hub user; anonymous until the host's login reaches the hub. */
public class User {
    @SerializedName("id")
    public int id;
    @SerializedName("ref_id")
    public String refId;
    @SerializedName("anonymous")
    public boolean anonymous;
    @SerializedName("avatar")
    public Avatar avatar;
}
