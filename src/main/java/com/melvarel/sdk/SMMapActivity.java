/*
 * Shows a Google map screen that plots markers carried in the inherited message and turns on the
 * my-location layer when location permission is available. onCreate picks a layout by Android
 * version, hands it to the parent through superOnCreate, then asks the map fragment for the map
 * asynchronously. onMapReady stores the map in the public googleMap field, which
 * onRequestPermissionsResult later reads, so that callback relies on onMapReady having run first.
 * Markers are added one by one while a bounds builder collects their positions, and the camera is
 * fitted to those bounds only once the map has finished loading.
 */
package com.melvarel.sdk;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

public class SMMapActivity extends MainActivity implements OnMapReadyCallback {

    /**
     * The fragment comes from the layout set in onCreate, so this lookup is only meaningful after
     * superOnCreate has run.
     */
    public MapFragment getMapFragment() {
        return (MapFragment) getFragmentManager().findFragmentById(R.id.map);
    }

    /**
     * Builds a new PermissionManager on every call; onMapReady calls it once per map.
     */
    public PermissionManager getPermissionManager() {
        return new PermissionManager(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Devices below Android 6.0 (M) get a separate layout; from M on, location permission is
        // requested at runtime in onMapReady.
        int layoutId = R.layout.activity_map;

        if (DeviceManager.getAndroidVersion() < Build.VERSION_CODES.M) {
            layoutId = R.layout.activity_map_old;
        }

        // The map fragment only exists after the layout is set here, so getMapAsync has to come
        // after this call.
        superOnCreate(savedInstanceState, layoutId);
        getMapFragment().getMapAsync(this);
    }

    public GoogleMap googleMap;

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Check managing permission for Marshmallow+ devices
        PermissionManager permissionManager = getPermissionManager();
        String ACCESS_COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;
        String ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
        String[] permissions =  {ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION};

        this.googleMap = googleMap;

        // Location is turned on here only when checkAndManagePermissions returns true; otherwise
        // the answer arrives later in onRequestPermissionsResult, which reads the same request
        // code resource.
        if (permissionManager.checkAndManagePermissions(findViewById(R.id.map),
                                                        R.string.sm_permission_explanation_location,
                            permissions,
                                        getResources().getInteger(R.integer.sm_permission_request_location))) {
            this.googleMap.setMyLocationEnabled(true);
        }

        this.googleMap.getUiSettings().setZoomControlsEnabled(true);

        if(null != super.message) {
            // A String body carries no markers, so only a non-String body is treated as an array
            // of SMMapMarker.
            if(null != super.message.body && !super.message.body.getClass().equals(String.class)) {
                SMMapMarker[] markers = (SMMapMarker[]) super.message.body;

                LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();

                for (SMMapMarker m : markers) {

                    LatLng latLng = new LatLng(m.latitude, m.longitude);

                    boundsBuilder.include(latLng);
                    this.googleMap.addMarker( new  MarkerOptions()
                        .title(m.title)
                        .snippet(m.description)
                            .position(latLng)
                     );
                }

                // LatLngBounds.Builder.build throws when no point was included, so the camera is
                // fitted only when there is at least one marker.
                if (markers.length > 0) {
                    final LatLngBounds bounds = boundsBuilder.build();
                    // Fitting bounds with zero padding needs the map to know its size, so the move
                    // waits for the map-loaded callback; e.g. markers at (10, 20) and (12, 25)
                    // give bounds from (10, 20) to (12, 25) that fill the view edge to edge.
                    this.googleMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                        @Override
                        public void onMapLoaded() {
                            SMMapActivity.this.googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0));
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        int PERMISSION_REQUEST_LOCATION = getResources().getInteger(R.integer.sm_permission_request_location);

        // Location is enabled if the coarse or the fine permission was granted, matching the
        // two-element array built in onMapReady; any other request code or an empty result
        // disables it.
        if (requestCode == PERMISSION_REQUEST_LOCATION && grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED || grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
            // If request is cancelled, the result arrays are empty.
            // Permission granted.
            googleMap.setMyLocationEnabled(true);
        } else {
            // Permission denied.
            googleMap.setMyLocationEnabled(false);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu, R.menu.menu_map);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar home item closes the screen; every other item goes first to
        // executeButtonAction and then to the parent's handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                executeButtonAction(item.getItemId());
                return superOnOptionsItemSelected(item);
        }
    }

    /**
     * Thin wrapper over the parent's two-argument onCreate, which receives the layout id chosen in
     * onCreate.
     */
    public void superOnCreate(Bundle savedInstanceState, int layoutId) {
        super.onCreate(savedInstanceState, layoutId);
    }

}
