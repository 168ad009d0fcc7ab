package com.bradara.features.eidos.api.models.poll.vote

/*
 * The Eidos content models this package shares with the core API package
 * (com.bradara.android.core.api.eidos.model.poll.vote):
 * one set of classes under both names.
 */

typealias PollVoteBody = com.bradara.android.core.api.eidos.model.poll.vote.PollVoteBody
