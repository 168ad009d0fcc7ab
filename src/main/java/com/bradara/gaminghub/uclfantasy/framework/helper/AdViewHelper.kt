package com.bradara.gaminghub.uclfantasy.framework.helper

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/** Handed to the game's banner-ad rows, which build their ad views from its [context]. */
class AdViewHelper @Inject constructor(
    @ApplicationContext val context: Context
)
