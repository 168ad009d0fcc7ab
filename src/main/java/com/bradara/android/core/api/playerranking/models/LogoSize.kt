/*
 * Enumerates three logo sizes, declared smallest first, so ordinal order follows size.
 */
package com.bradara.android.core.api.playerranking.models

enum class LogoSize {
    SMALL,
    MEDIUM,
    LARGE
}
