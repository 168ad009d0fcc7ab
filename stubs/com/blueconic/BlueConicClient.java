// Stand-in for the BlueConic SDK (analytics service; not served by any registry here). There is no
// BlueConic server: the client keeps the visitor's profile values, objectives and the events it is sent in
// memory; the visitor is in no segment and no plugin shows a view.
package com.blueconic;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class BlueConicClient {

    public interface Segment {
        String getId();

        String getName();
    }

    /**
     * A new random id on each construction, and the factory keeps one client per process, so every
     * app start is a new visitor; the real SDK keeps the profile id that the BlueConic server
     * assigned.
     */
    private final String profileId = UUID.randomUUID().toString();
    private final Map<String, List<String>> profile = new HashMap<>();
    private final Set<String> consentedObjectives = new LinkedHashSet<>();
    private final Set<String> refusedObjectives = new LinkedHashSet<>();
    private final Map<Class<?>, String> pluginClasses = new LinkedHashMap<>();
    private final List<Map<String, Object>> events = new ArrayList<>();
    private Activity activity;
    private String screenName;
    private String privacyLegislation;
    private String locale;
    private boolean enabled = true;

    synchronized void setActivity(Activity activity) {
        this.activity = activity;
    }

    public synchronized Activity getActivity() {
        return activity;
    }

    public String getProfileId() {
        return profileId;
    }

    public synchronized String getProfileValue(String propertyId) {
        List<String> values = profile.get(propertyId);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    public synchronized Collection<String> getProfileValues(String propertyId) {
        List<String> values = profile.get(propertyId);
        return values == null ? Collections.emptyList() : new ArrayList<>(values);
    }

    public synchronized void setProfileValue(String propertyId, String value) {
        setProfileValues(propertyId, value == null ? null : Collections.singletonList(value));
    }

    public synchronized void setProfileValues(String propertyId, Collection<String> values) {
        if (values == null || values.isEmpty()) {
            profile.remove(propertyId);
        } else {
            profile.put(propertyId, new ArrayList<>(values));
        }
    }

    public synchronized void addProfileValue(String propertyId, String value) {
        addProfileValues(propertyId, Collections.singletonList(value));
    }

    public synchronized void addProfileValues(String propertyId, Collection<String> values) {
        List<String> current = profile.get(propertyId);
        if (current == null) {
            current = new ArrayList<>();
            profile.put(propertyId, current);
        }
        current.addAll(values);
    }

    /** The profile lives in this client only, so an update has nothing to wait for. */
    public void updateProfile() {
        updateProfile(null);
    }

    /**
     * The callback runs at once on the calling thread, before this method returns, where the real
     * SDK runs it only after the server has answered.
     */
    public void updateProfile(Runnable callback) {
        if (callback != null) {
            callback.run();
        }
    }

    public synchronized Collection<String> getConsentedObjectives() {
        return new ArrayList<>(consentedObjectives);
    }

    public synchronized void setConsentedObjectives(Collection<String> objectives) {
        consentedObjectives.clear();
        consentedObjectives.addAll(objectives);
    }

    public synchronized void addConsentedObjective(String objective) {
        refusedObjectives.remove(objective);
        consentedObjectives.add(objective);
    }

    public synchronized Collection<String> getRefusedObjectives() {
        return new ArrayList<>(refusedObjectives);
    }

    public synchronized void setRefusedObjectives(Collection<String> objectives) {
        refusedObjectives.clear();
        refusedObjectives.addAll(objectives);
    }

    public synchronized void addRefusedObjective(String objective) {
        consentedObjectives.remove(objective);
        refusedObjectives.add(objective);
    }

    public synchronized String getPrivacyLegislation() {
        return privacyLegislation;
    }

    public synchronized void setPrivacyLegislation(String legislation) {
        privacyLegislation = legislation;
    }

    public synchronized void setLocale(String locale) {
        this.locale = locale;
    }

    public synchronized boolean isEnabled() {
        return enabled;
    }

    public synchronized void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public synchronized String getScreenName() {
        return screenName;
    }

    public void createEvent(String eventType, Map<String, String> properties) {
        createEvent(eventType, properties, null, null);
    }

    public void createEvent(String eventType, Map<String, String> properties, Activity activity) {
        createEvent(eventType, properties, activity, null);
    }

    public void createEvent(String eventType, Map<String, String> properties, Runnable callback) {
        createEvent(eventType, properties, null, callback);
    }

    public void createEvent(String eventType, Map<String, String> properties, Activity activity, Runnable callback) {
        createEventWithData(eventType, properties == null ? null : new HashMap<String, Object>(properties), activity, callback);
    }

    public void createEventWithData(String eventType, Map<String, Object> properties) {
        createEventWithData(eventType, properties, null, null);
    }

    public void createEventWithData(String eventType, Map<String, Object> properties, Activity activity) {
        createEventWithData(eventType, properties, activity, null);
    }

    public void createEventWithData(String eventType, Map<String, Object> properties, Runnable callback) {
        createEventWithData(eventType, properties, null, callback);
    }

    /** A disabled client records nothing; a PAGEVIEW sets the screen name from its "screenName". */
    public void createEventWithData(String eventType, Map<String, Object> properties, Activity activity, Runnable callback) {
        synchronized (this) {
            if (enabled) {
                Map<String, Object> event = new LinkedHashMap<>();
                if (properties != null) {
                    event.putAll(properties);
                }
                event.put("eventType", eventType);
                events.add(event);
                if ("PAGEVIEW".equals(eventType) && properties != null && properties.get("screenName") != null) {
                    screenName = String.valueOf(properties.get("screenName"));
                }
                if (activity != null) {
                    this.activity = activity;
                }
            }
        }
        // Runs on the calling thread as soon as the event is stored, outside the lock, where the
        // real SDK first sends the event to the server.
        if (callback != null) {
            callback.run();
        }
    }

    /**
     * Always empty here, so hasSegment is false for every expression; the real SDK returns the
     * segments the server placed the profile in.
     */
    public Collection<Segment> getSegments() {
        return Collections.emptyList();
    }

    public boolean hasSegment(String expression) {
        for (Segment segment : getSegments()) {
            if (segment.getId().equals(expression) || segment.getName().equals(expression)) {
                return true;
            }
        }
        return false;
    }

    public synchronized void registerPluginClass(Class<?> pluginClass) {
        pluginClasses.put(pluginClass, null);
    }

    public synchronized void registerPluginClass(Class<?> pluginClass, String venue) {
        pluginClasses.put(pluginClass, venue);
    }

    /** No plugin runs in this stand-in, so no plugin has a view to give. */
    public View getView(String name) {
        return null;
    }

    /** Plugins belong to the current screen: dropping them lets the screen's activity go. */
    public synchronized void destroyPlugins() {
        activity = null;
    }
}
