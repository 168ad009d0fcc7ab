package com.bradara.gaminghub.core.library.model

/**
 * A badge of a hub profile (v2/profiles/{user_id}/badges).
 * The app declares the call but doesn't make it, so nothing reads its fields.
 */
class Badge
