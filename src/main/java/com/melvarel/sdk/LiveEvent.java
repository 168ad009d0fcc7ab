package com.melvarel.sdk;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A lifecycle-aware observable that sends only new updates after subscription.
 *
 * Observers registered with {@link #observe(LifecycleOwner, Observer, boolean)} are only notified
 * of values set after they subscribed, unless they ask to be triggered every time.
 */
public class LiveEvent<T> extends MediatorLiveData<T> {
    /**
     * Holds one wrapper per observe() call so setValue can flag each one before dispatch; the
     * copy-on-write set lets observers be added while setValue iterates.
     */
    public CopyOnWriteArraySet<ObserverWrapper<T>> observers = new CopyOnWriteArraySet<>();

    /**
     * Adds the given observer, wrapped so that it only receives values set after this call,
     * within the lifespan of the given owner.
     *
     * @param owner            The LifecycleOwner which controls the observer
     * @param observer         The observer that will receive the events
     * @param triggerEveryTime Whether the observer is notified on every dispatch, even without a new value
     */
    @MainThread
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<T> observer, boolean triggerEveryTime) {
        // A new wrapper is made on every call, so observing the same observer twice registers two
        // wrappers and both are notified.
        ObserverWrapper<T> wrapper = new ObserverWrapper<>(observer, triggerEveryTime);
        observers.add(wrapper);
        super.observe(owner, wrapper);
    }

    /**
     * Removes the given observer from the observers list.
     *
     * @param observer The Observer to remove, either a wrapper or the observer it wraps.
     */
    @Override
    @MainThread
    public void removeObserver(@NonNull final Observer<? super T> observer) {
        if(observers.remove(observer)) {
            super.removeObserver(observer);
        } else {
            // The argument was not a wrapper itself, so look for wrappers whose wrapped observer
            // equals it; every match is removed, not just the first.
            for (Iterator<ObserverWrapper<T>> i = observers.iterator(); i.hasNext();) {
                ObserverWrapper<T> wrapper = i.next();
                if(wrapper.observer.equals(observer)) {
                    observers.remove(wrapper);
                    super.removeObserver(wrapper);
                }
            }
        }
    }

    /**
     * Sets the value. If there are active observers, the value will be dispatched to them.
     * <p>
     * This method must be called from the main thread. If you need set a value from a background
     * thread, you can use {@link #postValue(Object)}
     *
     * @param value The new value
     */
    @MainThread
    @Override
    public void setValue(T value) {
        // Flag every wrapper before super.setValue dispatches, so each receives this value once. A
        // wrapper added afterwards starts unflagged and ignores the value LiveData replays when it
        // becomes active.
        for (ObserverWrapper<T> wrapper : observers) {
            wrapper.newValue();
        }
        // Null is accepted and acts as a bare trigger with no payload.
        if (value != null)
            SMLog.i("SM_SDK", "Sending data to observers for " + value.getClass().toString());
        else
            SMLog.i("SM_SDK", "Triggering Void observers");
        super.setValue(value);
    }

    public class ObserverWrapper<T> implements Observer<T> {
        public Observer<T> observer;
        public boolean pending = false;
        public boolean triggerEveryTime = false;

        public ObserverWrapper(Observer<T> observer, boolean triggerEveryTime) {
            this.observer = observer;
            this.triggerEveryTime = triggerEveryTime;
        }

        public void newValue() {
            pending = true;
        }

        @Override
        public void onChanged(T value) {
            // The flag is cleared on delivery, so a later re-dispatch of the same value is dropped
            // unless triggerEveryTime is set.
            if (pending || triggerEveryTime) {
                pending = false;
                observer.onChanged(value);
            }
        }
    }
}
