package com.bradara.gaminghub.uclfantasy.business.domain.config

import java.io.Serializable

/** The config's tutorial carousel block; the game reads nothing of it yet. */
class TutorialCarousel : Serializable
