package com.bradara.gaminghub.core.library.model

/**
 * A hub card for the host's home feed (homefeed answer).
 * The app declares the call but doesn't make it, so nothing reads its fields.
 */
class HomeFeedItem
