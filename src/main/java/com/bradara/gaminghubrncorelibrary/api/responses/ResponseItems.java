/*
 * Gson fills items from the JSON array under "items"; it stays null when that key is absent.
 */
package com.bradara.gaminghubrncorelibrary.api.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A list payload: {"items": [...]}. */
public class ResponseItems<T> {
    @SerializedName("items")
    public List<T> items;
}
