package com.bradara.gaminghub.core.library

/**
 * What the host sets as [GamingHub.listener]: the hub checks which of its listener interfaces
 * ([GamingHubListener], [GamingHubHostListener]) the host implements before each call.
 */
interface GamingHubBaseListener
