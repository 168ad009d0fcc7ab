package com.bradara.features.eidos.api.models.poll

/*
 * The Eidos content models this package shares with the core API package
 * (com.bradara.android.core.api.eidos.model.poll):
 * one set of classes under both names.
 */

typealias PollDetail = com.bradara.android.core.api.eidos.model.poll.PollDetail
