package com.melvarel.sdk;

import java.util.ArrayList;

/**
 * Receives the in-app contents asked for; null when they could not be read.
 */
public interface SMInAppContentReturn {

    void onRetrieve(ArrayList<SMInAppContent> contents);
}
