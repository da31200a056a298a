/*
 * Runs as a started service that listens for GPS fixes and writes the signed-in user's name,
 * picture and coordinates to the realtime database each time the position changes. The static
 * running field exposes the live instance, so updateUserLocationInfo can republish new profile
 * data with the last stored fix; onDestroy clears it again. Without the fine-location permission
 * the service stops at once and asks not to be restarted.
 */
package com.galvino.letstalk.other.services;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.IBinder;

import androidx.annotation.NonNull;

import com.galvino.letstalk.Database.SharedPreferences.SharedPreferencesHelper;
import com.galvino.letstalk.R;
import com.galvino.letstalk.constructor.Users;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;

/**
 * Publishes the signed-in user's position, name and picture under
 * collection_user_locations/<uid> on each GPS update.
 */
public class LocationService extends Service implements LocationListener {
    // The running service, or null.
    public static LocationService running;
    /**
     * Last fix received, null until the first onLocationChanged, which is why
     * updateUserLocationInfo checks it before publishing.
     */
    Location location;

    // Refreshes the published name and picture; nothing is published before the first position.
    public static void updateUserLocationInfo(Users users) {
        if (running != null && running.location != null) {
            running.publish(users);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        running = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // Asks for GPS updates at most every 4000 ms with no minimum distance, delivered to this
        // listener; START_STICKY lets the system recreate the service after it is killed.
        getSystemService(LocationManager.class).requestLocationUpdates(LocationManager.GPS_PROVIDER, 4000, 0, this);
        return START_STICKY;
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        this.location = location;
        // Name and picture come from the current user cached in shared preferences, not from the
        // database.
        publish(new SharedPreferencesHelper(this).getCurrentUser());
    }

    void publish(Users users) {
        String uid = FirebaseAuth.getInstance().getUid();
        // With no signed-in user nothing is written. setValue replaces the whole node, so any
        // field not in this map is removed from it.
        if (uid != null) {
            HashMap<String, Object> obj = new HashMap<>();
            obj.put("userName", users.getUserName());
            obj.put("profilePic", users.getProfilePic());
            obj.put("latitude", location.getLatitude());
            obj.put("longitude", location.getLongitude());
            FirebaseDatabase.getInstance().getReference().child(getString(R.string.collection_user_locations)).child(uid).setValue(obj);
        }
    }

    @Override
    public void onDestroy() {
        getSystemService(LocationManager.class).removeUpdates(this);
        // Clearing running lets GoogleMapsClass.startLocationService start the service again
        // later.
        running = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
