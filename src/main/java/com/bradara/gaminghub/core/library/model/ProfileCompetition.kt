package com.bradara.gaminghub.core.library.model

/**
 * The entries of a hub profile for one competition (best finishers, leaderboards).
 * The app declares the calls but doesn't make them, so nothing reads its fields.
 */
class ProfileCompetition<T>
