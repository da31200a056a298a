package com.galvino.letstalk.other.GoogleMapIntegration;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.galvino.letstalk.other.services.LocationService;

/**
 * Location set-up for Chat_Section: starts LocationService, checks that location is on and asks
 * for the location permission. The Maps SDK reads its API key from the manifest.
 */
public class GoogleMapsClass {
    public static boolean locationPermissionGranted = false;
    Activity activity;

    public GoogleMapsClass(Activity activity, String apiKey) {
        this.activity = activity;
    }

    public void startLocationService() {
        if (LocationService.running == null) {
            activity.startService(new Intent(activity, LocationService.class));
        }
    }

    // Passes when the GPS provider is on; Google Play services is not required.
    public boolean checkMapServices() {
        if (activity.getSystemService(LocationManager.class).isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return true;
        }
        Toast.makeText(activity, "Please turn on your location", Toast.LENGTH_LONG).show();
        return false;
    }

    // Asks for the permission when missing; the next resume finds it granted and starts the service.
    public void getLocationPermission() {
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationPermissionGranted = true;
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }
    }
}
