package com.bradara.ucl.helper.opener

import com.bradara.feature.core.navigation.Navigator
import javax.inject.Singleton

@Singleton
class OneTrustOpener(
    private val navigator: Navigator
)
