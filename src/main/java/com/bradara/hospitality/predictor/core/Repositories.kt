package com.bradara.hospitality.predictor.core

import com.bradara.hospitality.predictor.core.api.API

/**
 * What LocalProviders hands down to the screens; api stays unset (and throws when read) unless
 * LocalProviders was asked for it.
 */
class Repositories {
    lateinit var api: API
}
