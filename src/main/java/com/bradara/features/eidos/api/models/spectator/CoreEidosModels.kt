package com.bradara.features.eidos.api.models.spectator

/*
 * The Eidos content models this package shares with the core API package
 * (com.bradara.android.core.api.eidos.model.spectator):
 * one set of classes under both names.
 */

typealias SpectatorContentData = com.bradara.android.core.api.eidos.model.spectator.SpectatorContentData
typealias SpectatorContentListModel = com.bradara.android.core.api.eidos.model.spectator.SpectatorContentListModel
typealias SpectatorContentListNode = com.bradara.android.core.api.eidos.model.spectator.SpectatorContentListNode
