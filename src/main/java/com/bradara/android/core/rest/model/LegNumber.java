/*
 * With Gson, "FIRST_LEG" or "1" map to FIRST, and "SECOND_LEG" or "2" map to SECOND.
 */
package com.bradara.android.core.rest.model;

import com.google.gson.annotations.SerializedName;

@Deprecated
public enum LegNumber {

	@SerializedName(value = "FIRST_LEG", alternate = "1")
	FIRST,
	@SerializedName(value = "SECOND_LEG", alternate = "2")
	SECOND
}
