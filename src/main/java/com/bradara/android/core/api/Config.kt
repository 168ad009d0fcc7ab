package com.bradara.android.core.api

import androidx.annotation.Keep
import com.bradara.android.core.App
import com.bradara.android.core.helper.Preferences

@Keep
class Config(
    val uefaContentLanguage: String
) {
    /**
     * The override stored by App.setEnvOverride, PROD when none is stored.
     */
    val env: String
        get() = Preferences.getInstance().getSharedPrefs().getString("ENV_OVERRIDE_APP", null) ?: App.Env.PROD

    companion object
}
