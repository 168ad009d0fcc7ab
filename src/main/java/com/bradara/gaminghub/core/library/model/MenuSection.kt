package com.bradara.gaminghub.core.library.model

/**
 * A section of the hub's menu (v2/config/menu).
 * The app declares the call but doesn't make it, so nothing reads its fields.
 */
class MenuSection
