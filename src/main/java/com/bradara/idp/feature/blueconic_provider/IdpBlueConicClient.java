/*
 * Wraps one BlueConicClient obtained from BlueConicClientFactory for an Activity or an Application
 * and forwards calls to it. Each call that changes profile values, objectives, locale or privacy
 * legislation, sends an event through createEvent or createEventWithData, or runs updateProfile
 * first calls setFanId. setFanId copies the current fan id from the Idp singleton into the profile
 * property idp_UID and sets mobile_temp_account from the id's prefix. Getters, setEnabled,
 * destroyPlugins, plugin registration and advanced-event publishing go straight to the SDK without
 * that step. Segments are copied into wrapper objects, so callers see the wrapper's Segment type
 * instead of the SDK's.
 */
package com.bradara.idp.feature.blueconic_provider;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.blueconic.BlueConicClient;
import com.blueconic.BlueConicClientFactory;
import com.blueconic.plugin.events.AdvancedEvent;
import com.blueconic.plugin.events.BlueConicEventFactory;
import com.bradara.idp.Idp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * The purpose of this type is to expose BlueConic client wrapper methods.
 * BlueConicClient component wrapper.
 */
public class IdpBlueConicClient {

    //-----------------------------------------------------------------------------------------------------------------
    // region * Members

    private BlueConicClient blueConicClient;

    // endregion

    //-----------------------------------------------------------------------------------------------------------------
    // region * Constructor

    public IdpBlueConicClient(Activity activity) {
        // Both constructors delegate to updateClient, so the wrapped client is set before any
        // other method can be called.
        updateClient(activity);
    }

    public IdpBlueConicClient(Application application) {
        updateClient(application);
    }

    /**
     * Replaces the wrapped client. From then on every forwarded call, including the writes inside
     * setFanId, goes to the client obtained for this activity.
     */
    public void updateClient(Activity activity) {
        blueConicClient = BlueConicClientFactory.getInstance(activity);
    }

    /**
     * Application-scoped counterpart of the activity overload; the client held before is dropped.
     */
    public void updateClient(Application application) {
        blueConicClient = BlueConicClientFactory.getInstance(application);
    }

    // endregion

    //-----------------------------------------------------------------------------------------------------------------
    // region * Public API

    private void setFanId() {
        // The fan id is read on every call instead of being cached, so a change between calls is
        // picked up by the next write.
        final String fanId = Idp.getInstance().fanId.getFanIdInteractor.getFanId();
        blueConicClient.setProfileValue("idp_UID", fanId);

        // Example: the id "X-42" sets mobile_temp_account to "TRUE", while "x-42" or "42X-" sets
        // "FALSE", because startsWith is case-sensitive and checks only the leading characters.
        if (fanId.startsWith("X-")) {
            blueConicClient.setProfileValue("mobile_temp_account", "TRUE");
        } else {
            blueConicClient.setProfileValue("mobile_temp_account", "FALSE");
        }
    }

    public void addConsentedObjective(String objective) {
        // setFanId runs first, so idp_UID and mobile_temp_account are set on the client before the
        // forwarded call; the other writing methods below keep the same order.
        setFanId();
        blueConicClient.addConsentedObjective(objective);
    }

    public void addProfileValue(String propertyId, String value) {
        setFanId();
        blueConicClient.addProfileValue(propertyId, value);
    }

    public void addProfileValues(String propertyId, Collection<String> values) {
        setFanId();
        blueConicClient.addProfileValues(propertyId, values);
    }

    public void addRefusedObjective(String objective) {
        setFanId();
        blueConicClient.addRefusedObjective(objective);
    }

    public void createEvent(String 	eventData, Map<String, String> interactionContext) {
        setFanId();
        blueConicClient.createEvent(eventData, interactionContext);
    }

    public void createEvent(String 	eventData, Map<String, String> interactionContext, Activity 	context) {
        setFanId();
        blueConicClient.createEvent(eventData, interactionContext, context);
    }

    public void createEvent(String eventData, Map<String, String> interactionContext, Activity context, Runnable callback) {
        setFanId();
        blueConicClient.createEvent(eventData, interactionContext, context, callback);
    }

    public void createEvent(String 	eventData, Map<String, String> interactionContext, Runnable 	callback) {
        setFanId();
        blueConicClient.createEvent(eventData, interactionContext, callback);
    }

    public void createEventWithData(String eventData, Map<String,Object> interactionContext) {
        setFanId();
        blueConicClient.createEventWithData(eventData, interactionContext);
    }

    public void createEventWithData(String 	eventData, Map<String,Object> interactionContext, Activity 	context) {
        setFanId();
        blueConicClient.createEventWithData(eventData, interactionContext, context);
    }

    public void createEventWithData(String eventData, Map<String,Object> interactionContext, Activity context, Runnable callback) {
        setFanId();
        blueConicClient.createEventWithData(eventData, interactionContext, context, callback);
    }

    public void createEventWithData(String eventData, Map<String,Object> interactionContext, Runnable callback) {
        setFanId();
        blueConicClient.createEventWithData(eventData, interactionContext, callback);
    }

    /**
     * Like the getters below, this forwards directly and leaves the fan id properties untouched.
     */
    public void destroyPlugins() {
        blueConicClient.destroyPlugins();
    }

    public Activity getActivity() {
        return blueConicClient.getActivity();
    }

    public Collection<String> getConsentedObjectives() {
        return blueConicClient.getConsentedObjectives();
    }

    public String getPrivacyLegislation() {
        return blueConicClient.getPrivacyLegislation();
    }

    public String getProfileId() {
        return blueConicClient.getProfileId();
    }

    public String getProfileValue(String propertyId) {
        return blueConicClient.getProfileValue(propertyId);
    }

    public Collection<String> getProfileValues(String propertyId) {
        return blueConicClient.getProfileValues(propertyId);
    }

    public Collection<String> getRefusedObjectives() {
        return blueConicClient.getRefusedObjectives();
    }

    public String getScreenName() {
        return blueConicClient.getScreenName();
    }

    public Collection<Segment> getSegments() {
        // Builds a fresh list with one IdpBlueConicSegment per SDK segment, in the collection's
        // iteration order. An empty SDK collection yields an empty list.
        final Collection<BlueConicClient.Segment> blueSegments = blueConicClient.getSegments();
        final ArrayList<Segment> segments = new ArrayList<>();
        for (BlueConicClient.Segment blueSegment : blueSegments) {
            final String id = blueSegment.getId();
            final String name = blueSegment.getName();
            // Only the id and name are copied into the wrapper.
            IdpBlueConicSegment segment = new IdpBlueConicSegment(id, name);
            segments.add(segment);
        }
        return segments;
    }

    public View getView(String name) {
        return blueConicClient.getView(name);
    }

    public boolean hasSegment(String expression) {
        return blueConicClient.hasSegment(expression);
    }

    public boolean isEnabled() {
        return blueConicClient.isEnabled();
    }

    public void publishAdvancedEvent(String eventName) {
        // The event factory is looked up for the currently held client on each publish, so a
        // client swapped in by updateClient is the one used.
        BlueConicEventFactory.getInstance(blueConicClient).publish(new AdvancedEvent(eventName) );
    }

    public void publishAdvancedEvent(String eventName, List<String> associatedObjectives) {
        BlueConicEventFactory.getInstance(blueConicClient).publish( new AdvancedEvent(eventName, associatedObjectives) );
    }

    public void registerPluginClass(Class<? extends Plugin> pluginClass) {
        // The raw Class cast drops the generic bound, so a class declared against the wrapper's
        // Plugin interface can be passed to the SDK's method.
        blueConicClient.registerPluginClass((Class) pluginClass);
    }

    public void registerPluginClass(Class<? extends Plugin> pluginClass, String 	venue) {
        blueConicClient.registerPluginClass((Class) pluginClass, venue);
    }

    public void setConsentedObjectives(Collection<String> consentedObjectives) {
        setFanId();
        blueConicClient.setConsentedObjectives(consentedObjectives);
    }

    public void setEnabled(boolean enabled) {
        // No setFanId call here, so toggling enabled leaves idp_UID and mobile_temp_account as
        // they were.
        blueConicClient.setEnabled(enabled);
    }

    public void setLocale(String language) {
        setFanId();
        blueConicClient.setLocale(language);
    }

    public void setPrivacyLegislation(String legislation) {
        setFanId();
        blueConicClient.setPrivacyLegislation(legislation);
    }

    public void setProfileValue(String propertyId, String value) {
        setFanId();
        blueConicClient.setProfileValue(propertyId, value);
    }

    public void setProfileValues(String propertyId, Collection<String> values) {
        setFanId();
        blueConicClient.setProfileValues(propertyId, values);
    }

    public void setRefusedObjectives(Collection<String> refusedObjectives) {
        setFanId();
        blueConicClient.setRefusedObjectives(refusedObjectives);
    }

    public void updateProfile() {
        setFanId();
        blueConicClient.updateProfile();
    }

    public void updateProfile(Runnable callback) {
        setFanId();
        blueConicClient.updateProfile(callback);
    }

    // endregion

    //-----------------------------------------------------------------------------------------------------------------
    // region * Wrapper classes

    public interface Plugin {}

    public interface Connection {}

    public interface InteractionContext {}

    /**
     * Element type returned by getSegments; the IdpBlueConicSegment objects added there must
     * implement it for that code to compile.
     */
    public interface Segment {}

    // endregion

}
