package com.bradara.android.core.service;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import timber.log.Timber;

/**
 * Location Service class. This class allows to start location listeners to get the device's location updates.
 */
public class LocationService implements android.location.LocationListener {
    /**
     * 1000 ms × 60 = 60000 ms, one minute between updates. The minimum distance is 1000 metres.
     */
    private static final long DEFAULT_MIN_TIME_BW_UPDATES = 1000L * 60;
    private static final long DEFAULT_MIN_DISTANCE_CHANGE_FOR_UPDATES = 1000;

    private final Context applicationContext;
    private LocationManager locationManager;
    private LocationListener locationListener;

    public LocationService(@NonNull Context context) {
        this.applicationContext = context.getApplicationContext();
    }

    private boolean hasPermissions() {
        // Both fine and coarse location are required. If only coarse is granted, every location
        // operation is skipped.
        return ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Check if the distance from startPoint to endPoint is at most maxDistance
     *
     * @param startPoint startPoint
     * @param endPoint endPoint
     * @param maxDistance maxDistance km
     * @return true if distance is less than or equal to maxDistance
     */
    public static boolean inRange(@NonNull Location startPoint, @NonNull Location endPoint, int maxDistance) {
        // The cast applies before the division: metres are truncated to int, then integer-divided
        // by 1000. So 1999 m counts as 1 km, and inRange(a, b, 1) holds up to 1999 m.
        return(int) startPoint.distanceTo(endPoint) / 1000 <= maxDistance;
    }

    private boolean isGPSEnabled() {
        prepareLocationManager();
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    private boolean isNetworkEnabled() {
        prepareLocationManager();
        return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Fetches the system LocationManager lazily, once. Every method that uses locationManager
     * calls this first.
     */
    private void prepareLocationManager() {
        if (locationManager == null) {
            locationManager = (LocationManager) applicationContext.getSystemService(Context.LOCATION_SERVICE);
        }
    }

    /**
     * This method tries to get the last known location from the network provider
     * and as alternative from the gps provider.
     *
     * @return the last known location if exists.
     */
    @Nullable
    @SuppressLint("MissingPermission")
    public Location getLastKnownLocation() {
        Location location = null;
        if (hasPermissions()) {
            prepareLocationManager();
            // Network is tried first; GPS is used only when network has no cached fix.
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (location == null) {
                location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
        }
        return location;
    }

    @Override
    public void onLocationChanged(@NonNull final Location location) {
        // Updates are dropped when no listener is set, for example after stopLocationListener.
        Timber.d("onLocationChanged: " + location.toString());
        if (locationListener != null) {
            locationListener.onLocationChanged(location);
        }
    }

    @Override
    public void onStatusChanged(@NonNull final String provider, final int status, final Bundle extras) {
    }

    @Override
    public void onProviderEnabled(@NonNull final String provider) {
    }

    @Override
    public void onProviderDisabled(@NonNull final String provider) {
    }

    /**
     * method to start listening location events
     */
    public void startLocationListener(@NonNull LocationListener locationListener) {
        this.startLocationListener(DEFAULT_MIN_TIME_BW_UPDATES, DEFAULT_MIN_DISTANCE_CHANGE_FOR_UPDATES, locationListener);
    }

    /**
     * method to stop listening location events
     */
    @SuppressLint("MissingPermission")
    public void stopLocationListener() {
        // If permissions were revoked since starting, removeUpdates is skipped, but clearing the
        // listener still stops forwarding.
        if (hasPermissions() && locationManager != null) {
            locationManager.removeUpdates(this);
        }
        locationListener = null;
    }

    /**
     * This start locationListener just configures the locationManager for the selected provider or providers
     *
     * @param minTime             in milliseconds
     * @param minDistance         in meters
     * @param locationListener    listener notified of location updates
     */
    @SuppressLint("MissingPermission")
    public void startLocationListener(final long minTime, final float minDistance, @NonNull LocationListener locationListener) {
        // The listener is stored even when no provider is enabled or permissions are missing; it
        // then receives nothing.
        this.locationListener = locationListener;
        prepareLocationManager();
        if (!isGPSEnabled() && !isNetworkEnabled()) {
            // no network provider is enabled
            Timber.d("No network enabled and no GPS enabled. Cannot get location");
        } else if (hasPermissions()) {
            Location location = null;
            if (isNetworkEnabled()) {
                Timber.d("Network Enabled. Listening network events");
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, minTime, minDistance, this);
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            // fall back to GPS when the network provider gave no location
            if (location == null && isGPSEnabled()) {
                Timber.d("GPS Enabled. Getting location from GPS");
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, minTime, minDistance, this);
            }
        }
    }


    public interface LocationListener {
        void onLocationChanged(@NonNull Location location);
    }
}
