package com.example.android.uamp.media.extensions

import android.net.Uri

/** The string as a Uri; an empty Uri for null. */
fun String?.toUri(): Uri = this?.let { Uri.parse(it) } ?: Uri.EMPTY
