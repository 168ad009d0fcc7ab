package com.bradara.feature.ticketing

import android.content.Context

/**
 * The ticketing page's link callback, in the form the page's FAQ section takes it: the context,
 * then three texts (for the FAQ: the competition id, the url and the link label).
 */
typealias OnLinkClick = (Context, String?, String, String) -> Unit
