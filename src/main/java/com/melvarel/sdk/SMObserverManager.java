package com.melvarel.sdk;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.util.HashMap;

/**
 * Utility class that wraps access to the LiveEvents and ensures that they are
 * created when needed.
 */
public class SMObserverManager {
    /**
     * LiveEvent keeping the push token.
     */
    public LiveEvent<String> tokenLiveData = null;
    /**
     * LiveEvent used to pass the In-App messages.
     */
    public LiveEvent<SMInAppMessage[]> inAppMessageLiveData = null;
    /**
     * LiveEvent used to pass the content (from the In-App messages).
     */
    public LiveEvent<HashMap<String, Integer>> inAppContentLiveData = null;
    /**
     * LiveEvent used to notify that a button was clicked.
     */
    public LiveEvent<SMNotificationButton> clickedButtonLiveData = null;
    /**
     * LiveEvent used to notify that In-App Message was displayed.
     */
    public LiveEvent<Void> messageDisplayedLiveData = null;
    /**
     * LiveEvent used to notify that In-App Message was dismissed.
     */
    public LiveEvent<Void> messageDismissedLiveData = null;
    /**
     * LiveEvent used to notify of a custom Event.
     */
    public LiveEvent<String> eventLiveData = null;


    /**
     * Get LiveData used to notify that a button was clicked.
     *
     * @return LiveData to notify that a button was clicked.
     */
    public LiveEvent<SMNotificationButton> getClickedButtonLiveData() {
        // Created on first access and reused after that, so the code that posts and the code that
        // observes share one instance. The observe methods go through this getter, so observing
        // first also creates it.
        if (null == clickedButtonLiveData)
            clickedButtonLiveData = new LiveEvent<>();
        return clickedButtonLiveData;
    }

    /**
     * Get LiveData used to notify events.
     *
     * @return LiveData to notify events.
     */
    public LiveEvent<String> getEventLiveData() {
        // The fields are public. If one is set back to null, the next call creates a new
        // LiveEvent, and observers of the old one stop receiving events.
        if (null == eventLiveData)
            eventLiveData = new LiveEvent<>();
        return eventLiveData;
    }

    /**
     * Get LiveData used to pass the In-App contents.
     *
     * @return LiveData to notify the application of In-App contents.
     */
    public LiveEvent<HashMap<String, Integer>> getInAppContentLiveData() {
        // Same lazy creation as the other getters; the map is passed to observers as posted.
        if (null == inAppContentLiveData)
            inAppContentLiveData = new LiveEvent<>();
        return inAppContentLiveData;
    }

    /**
     * Get LiveData to notify a list of In-App messages.
     *
     * @return LiveData to notify the application of In-App messages.
     */
    public LiveEvent<SMInAppMessage[]> getInAppMessageLiveData() {
        // Same lazy creation; observers receive the whole array of messages in one event.
        if (null == inAppMessageLiveData)
            inAppMessageLiveData = new LiveEvent<>();
        return inAppMessageLiveData;
    }

    /**
     * Get LiveData to notify that the In-App Message was dismissed.
     *
     * @return LiveData to notify that the In-App Message was dismissed.
     */
    public LiveEvent<Void> getMessageDismissedLiveData() {
        // A Void event carries no payload; observers only learn that the event happened and
        // receive null.
        if (null == messageDismissedLiveData)
            messageDismissedLiveData = new LiveEvent<>();
        return messageDismissedLiveData;
    }

    /**
     * Get LiveData to notify that the In-App Message was displayed.
     *
     * @return LiveData to notify that the In-App Message was displayed.
     */
    public LiveEvent<Void> getMessageDisplayedLiveData() {
        // Like the dismissed event, this carries no payload.
        if (null == messageDisplayedLiveData)
            messageDisplayedLiveData = new LiveEvent<>();
        return messageDisplayedLiveData;
    }

    /**
     * Get LiveData to keep and retreive the push token.
     *
     * @return LiveData to access the push token.
     */
    public LiveEvent<String> getTokenLiveData() {
        // The token is posted here. A sticky observer registered after that still gets the last
        // posted token.
        if (null == tokenLiveData)
            tokenLiveData = new LiveEvent<>();
        return tokenLiveData;
    }

    /**
     * Register the clicked button observer for lifecycle.
     *
     * @param lifecycleOwner LifecycleOwner filtering the delivered events.
     * @param observer       Observer to retreive the clicked button.
     */
    @MainThread
    public void observeClickedButton(@NonNull LifecycleOwner lifecycleOwner, @NonNull Observer<SMNotificationButton> observer) {
        // Non-sticky by default: only events posted after registration reach the observer.
        observeClickedButton(lifecycleOwner, observer, false);
    }

    /**
     * Register the In-App message dismissed observer for lifecycle.
     *
     * @param lifecycleOwner LifecycleOwner filtering the delivered events.
     * @param observer       Observer to retreive the In-App message dismissed.
     */
    @MainThread
    public void observeDismissedMessage(@NonNull LifecycleOwner lifecycleOwner, @NonNull Observer<Void> observer) {
        observeDismissedMessage(lifecycleOwner, observer, false);
    }

    /**
     * Register the In-App message displayed observer for lifecycle.
     *
     * @param lifecycleOwner LifecycleOwner filtering the delivered events.
     * @param observer       Observer to retreive the In-App message displayed.
     */
    @MainThread
    public void observeDisplayedMessage(@NonNull LifecycleOwner lifecycleOwner, @NonNull Observer<Void> observer) {
        observeDisplayedMessage(lifecycleOwner, observer, false);
    }

    /**
     * Register any other event observer for lifecycle.
     *
     * @param lifecycleOwner LifecycleOwner filtering the delivered events.
     * @param observer       Observer to retreive events.
     */
    @MainThread
    public void observeEvent(@NonNull LifecycleOwner lifecycleOwner, @NonNull Observer<String> observer) {
        observeEvent(lifecycleOwner, observer, false);
    }

    /**
     * Register the additional In-App Contents observer for lifecycle.
     *
     * @param lifecycleOwner LifecycleOwner filtering the delivered events.
     * @param observer       Observer to retreive In-App Contents.
     */
    @MainThread
    public void observeInAppContents(@NonNull LifecycleOwner lifecycleOwner, @NonNull Observer<HashMap<String, Integer>> observer) {
        observeInAppContents(lifecycleOwner, observer, false);
    }

    /**
     * Register the In-App Message observer for lifecycle.
     *
     * @param lifecycleOwner LifecycleOwner filtering the delivered events.
     * @param observer       Observer to retreive In-App Messages.
     */
    @MainThread
    public void observeInAppMessages(@NonNull LifecycleOwner lifecycleOwner, @NonNull Observer<SMInAppMessage[]> observer) {
        observeInAppMessages(lifecycleOwner, observer, false);
    }

    /**
     * Register the push token observer for lifecycle.
     *
     * @param lifecycleOwner LifecycleOwner filtering the delivered events.
     * @param observer       Observer to retreive the push token.
     */
    @MainThread
    public void observeToken(@NonNull LifecycleOwner lifecycleOwner, @NonNull Observer<String> observer) {
        observeToken(lifecycleOwner, observer, false);
    }

    /**
     * Register the clicked button observer for lifecycle.
     *
     * @param lifecycleOwner LifecycleOwner filtering the delivered events.
     * @param observer       Observer to retreive the clicked button.
     * @param sticky         Determine if the event can be sticky. A sticky event always gets the last value passed.
     */
    @MainThread
    public void observeClickedButton(@NonNull LifecycleOwner lifecycleOwner, @NonNull Observer<SMNotificationButton> observer, boolean sticky) {
        // Must be called on the main thread. Delivery follows the owner's lifecycle, and sticky
        // decides whether the last value already posted is delivered.
        getClickedButtonLiveData().observe(lifecycleOwner, observer, sticky);
    }

    /**
     * Register the In-App message dismissed observer for lifecycle.
     *
     * @param lifecycleOwner LifecycleOwner filtering the delivered events.
     * @param observer       Observer to retreive the In-App message dismissed.
     * @param sticky         Determine if the event can be sticky. A sticky event always gets the last value passed.
     */
    @MainThread
    public void observeDismissedMessage(@NonNull LifecycleOwner lifecycleOwner, @NonNull Observer<Void> observer, boolean sticky) {
        getMessageDismissedLiveData().observe(lifecycleOwner, observer, sticky);
    }

    /**
     * Register the In-App message displayed observer for lifecycle.
     *
     * @param lifecycleOwner LifecycleOwner filtering the delivered events.
     * @param observer       Observer to retreive the In-App message displayed.
     * @param sticky         Determine if the event can be sticky. A sticky event always gets the last value passed.
     */
    @MainThread
    public void observeDisplayedMessage(@NonNull LifecycleOwner lifecycleOwner, @NonNull Observer<Void> observer, boolean sticky) {
        getMessageDisplayedLiveData().observe(lifecycleOwner, observer, sticky);
    }

    /**
     * Register any other event observer for lifecycle.
     *
     * @param lifecycleOwner LifecycleOwner filtering the delivered events.
     * @param observer       Observer to retreive events.
     * @param sticky         Determine if the event can be sticky. A sticky event always gets the last value passed.
     */
    @MainThread
    public void observeEvent(@NonNull LifecycleOwner lifecycleOwner, @NonNull Observer<String> observer, boolean sticky) {
        getEventLiveData().observe(lifecycleOwner, observer, sticky);
    }

    /**
     * Register the additional In-App Contents observer for lifecycle.
     *
     * @param lifecycleOwner LifecycleOwner filtering the delivered events.
     * @param observer       Observer to retreive In-App Contents.
     * @param sticky         Determine if the event can be sticky. A sticky event always gets the last value passed.
     */
    @MainThread
    public void observeInAppContents(@NonNull LifecycleOwner lifecycleOwner, @NonNull Observer<HashMap<String, Integer>> observer, boolean sticky) {
        getInAppContentLiveData().observe(lifecycleOwner, observer, sticky);
    }

    /**
     * Register the In-App Message observer for lifecycle.
     *
     * @param lifecycleOwner LifecycleOwner filtering the delivered events.
     * @param observer       Observer to retreive In-App Messages.
     * @param sticky         Determine if the event can be sticky. A sticky event always gets the last value passed.
     */
    @MainThread
    public void observeInAppMessages(@NonNull LifecycleOwner lifecycleOwner, @NonNull Observer<SMInAppMessage[]> observer, boolean sticky) {
        getInAppMessageLiveData().observe(lifecycleOwner, observer, sticky);
    }

    /**
     * Register the push token observer for lifecycle.
     *
     * @param lifecycleOwner LifecycleOwner filtering the delivered events.
     * @param observer       Observer to retreive the push token.
     * @param sticky         Determine if the event can be sticky. A sticky event always gets the last value passed.
     */
    @MainThread
    public void observeToken(@NonNull LifecycleOwner lifecycleOwner, @NonNull Observer<String> observer, boolean sticky) {
        getTokenLiveData().observe(lifecycleOwner, observer, sticky);
    }
}
