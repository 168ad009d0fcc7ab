/*
 * Declares an interface with no members, so implementing it adds nothing.
 */
package com.bradara.feature.map.android.localization

interface OnLocationPermissionResponse {
}
