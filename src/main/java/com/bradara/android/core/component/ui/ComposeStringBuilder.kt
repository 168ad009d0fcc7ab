/*
 * Collects string parts (resource ids, literal strings, and formatted resources with their
 * arguments) in insertion order, then joins them into one string. Joining happens either through a
 * Context or inside composition. The add methods return the same builder, so calls can be chained
 * before one of the two resolve methods walks the list.
 */
package com.bradara.android.core.component.ui

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bradara.feature.common.datamodels.general.LanguageHelper

class ComposeStringBuilder {
    /**
     * Holds Int, String or FormattedString entries; any other type added directly to this public
     * list is skipped silently when resolving.
     */
    val parts = mutableListOf<Any>()

    constructor()

    constructor(@StringRes res: Int) {
        addResId(res)
    }

    constructor(@StringRes res: Int, vararg artemisFormatArgs: Any) {
        parts.add(FormattedString(res, artemisFormatArgs))
    }

    constructor(string: String) {
        addString(string)
    }

    constructor(localizedTexts: Map<String, String>?) {
        // When LanguageHelper returns null, an empty string part is added, so this part
        // contributes no text when resolved.
        addString(LanguageHelper.getLocalizedStringMap(localizedTexts) ?: "")
    }

    fun addResId(@StringRes res: Int): ComposeStringBuilder {
        parts.add(res)
        return this
    }

    fun addString(string: String): ComposeStringBuilder {
        parts.add(string)
        return this
    }

    fun resolve(context: Context): String {
        val builder = StringBuilder()
        parts.forEach {
            when (it) {
                is Int -> builder.append(context.getString(it))
                is String -> builder.append(it)
                is FormattedString -> builder.append(context.getString(it.resId, *it.formatArgs))
            }
        }
        return builder.toString()
    }

    /**
     * Must run in composition because stringResource is a composable call; outside composition use
     * resolve with a Context.
     */
    @Composable
    fun resolveComposable(): String {
        val builder = StringBuilder()
        parts.forEach {
            when (it) {
                is Int -> builder.append(stringResource(it))
                is String -> builder.append(it)
                is FormattedString -> builder.append(stringResource(it.resId, *it.formatArgs))
            }
        }
        return builder.toString()
    }

    data class FormattedString(@StringRes val resId: Int, val formatArgs: Array<out Any>)
}
