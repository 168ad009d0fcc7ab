/*
 * Header name used by SettingsApi's annotations, which require a compile-time constant.
 */
package com.bradara.android.core.api.settings

const val HEADER_CACHE_CONTROL = "Cache-Control"
