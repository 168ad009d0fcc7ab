package com.bradara.gaminghubrncorelibrary.api.responses;

import com.bradara.gaminghubrncorelibrary.model.Token;
import com.bradara.gaminghubrncorelibrary.model.User;
import com.google.gson.annotations.SerializedName;

/** The answer of the anonymous, login and refresh calls: the user and a new token. */
public class Login {
    @SerializedName("user")
    public User user;
    @SerializedName("token")
    public Token token;
}
