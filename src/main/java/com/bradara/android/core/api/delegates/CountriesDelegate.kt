/*
 * Holds an Android Context in a public read-only property and declares no behaviour.
 */
package com.bradara.android.core.api.delegates

import android.content.Context

class CountriesDelegate(
    val context: Context
)
