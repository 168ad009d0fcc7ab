package com.bradara.gaminghubrncorelibrary;

/**
 * What the host hands to GamingHubModule.setListener: the hub checks which of its listener
 * interfaces (GamingHubListener, GamingHubHostListener) the host implements before each call.
 */
public interface GamingHubBaseListener {
}
