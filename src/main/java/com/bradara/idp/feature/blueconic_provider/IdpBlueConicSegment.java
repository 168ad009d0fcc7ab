package com.bradara.idp.feature.blueconic_provider;

/**
 * A BlueConic segment the profile belongs to, as handed out by IdpBlueConicClient.getSegments.
 */
public class IdpBlueConicSegment implements IdpBlueConicClient.Segment {
    public final String id;
    public final String name;

    public IdpBlueConicSegment(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
