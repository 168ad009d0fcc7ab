/*
 * Two player list kinds, made parcelable through Parceler's @Parcel annotation.
 */
package com.bradara.android.core.rest.model;

import org.parceler.Parcel;

@Parcel
public enum PlayerListType {
	A_LIST,
	B_LIST
}
