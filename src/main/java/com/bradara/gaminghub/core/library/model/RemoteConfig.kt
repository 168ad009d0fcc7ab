package com.bradara.gaminghub.core.library.model

/**
 * An entry of the hub's remote settings (v2/config/remote-settings).
 * The app declares the call but doesn't make it, so nothing reads its fields.
 */
class RemoteConfig
