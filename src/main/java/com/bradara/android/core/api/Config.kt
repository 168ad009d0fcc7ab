package com.bradara.android.core.api

import androidx.annotation.Keep
import com.bradara.android.core.App

@Keep
class Config(
    val language: String
) {
    /**
     * env is always PROD, so Api resolves every adjustable base to PROD.
     */
    val env = App.Env.PROD

    companion object
}
