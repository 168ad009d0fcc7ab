package com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.constraint

/** A price filter of the player list as the constraints feed holds it. */
class PriceFilterEntity
