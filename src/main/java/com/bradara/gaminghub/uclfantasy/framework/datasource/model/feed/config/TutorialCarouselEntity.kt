package com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config

/** The config feed's tutorial carousel block; the game reads nothing of it yet. */
class TutorialCarouselEntity
