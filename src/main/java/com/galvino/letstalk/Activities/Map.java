/*
 * Builds a map of other users' published positions from two chained database reads and the map's
 * ready callback. The first read scans every record under Users and keeps, in the static
 * SharedPreferencesHelper.userLocationList, those whose locationStatus lets the signed-in user see
 * them. The second read loads the positions collection. The map and the positions can arrive in
 * either order, and showMarkers draws only after both fields are set.
 */
package com.galvino.letstalk.Activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.galvino.letstalk.Database.SharedPreferences.SharedPreferencesHelper;
import com.galvino.letstalk.R;
import com.galvino.letstalk.constructor.Users;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

/**
 * Shows the published positions of the users whose location status lets the signed-in user see
 * them: "all", "F" for friends, "SF" for friends listed in their SFriendsForLocation.
 */
public class Map extends AppCompatActivity implements OnMapReadyCallback {
    FirebaseDatabase database;
    /**
     * Set in onMapReady and null until then.
     */
    GoogleMap googleMap;
    // Positions under collection_user_locations, once read.
    DataSnapshot locations;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_map);
        database = FirebaseDatabase.getInstance();
        String me = FirebaseAuth.getInstance().getUid();
        // The static list is replaced each time the screen is created, so users from an earlier
        // visit do not carry over.
        SharedPreferencesHelper.userLocationList = new ArrayList<>();
        database.getReference().child("Users").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // The signed-in user's friends node; someone counts as a friend when their uid is
                // a key there.
                DataSnapshot myFriends = snapshot.child(me).child("friends");
                for (DataSnapshot user : snapshot.getChildren()) {
                    String id = user.getKey();
                    Users users = user.getValue(Users.class);
                    String status = users.getLocationStatus();
                    boolean friend = myFriends.child(id).exists();
                    // && binds tighter than ||, so a user is kept when status is "all", or when
                    // they are a friend and status is "F", or status is "SF" and they list the
                    // viewer under SFriendsForLocation; for example, a friend with "SF" who did
                    // not list the viewer is left out, and the viewer's own record is skipped.
                    if (!id.equals(me) && ("all".equals(status) || friend && ("F".equals(status)
                            || "SF".equals(status) && user.child("SFriendsForLocation").child(me).exists()))) {
                        users.setUserId(id);
                        SharedPreferencesHelper.userLocationList.add(users);
                    }
                }
                // Positions are read only after the list is complete, so a non-null locations
                // means showMarkers sees the full list.
                database.getReference().child(getString(R.string.collection_user_locations)).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        locations = snapshot;
                        showMarkers();
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                    }
                });
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
        // Without Google Play services the map never becomes ready.
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        this.googleMap = googleMap;
        // If the positions arrived first, this call is the one that draws.
        showMarkers();
    }

    // Runs when both the map and the positions are there, whichever comes last.
    void showMarkers() {
        // Whichever callback runs first finds the other field still null and returns; the second
        // one draws, so markers are added once.
        if (googleMap != null && locations != null) {
            for (Users users : SharedPreferencesHelper.userLocationList) {
                // Positions are keyed by uid with latitude and longitude children; a user with no
                // entry gets no marker.
                DataSnapshot position = locations.child(users.getUserId());
                if (position.exists()) {
                    googleMap.addMarker(new MarkerOptions().title(users.getUserName()).position(new LatLng(
                            position.child("latitude").getValue(Double.class), position.child("longitude").getValue(Double.class))));
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back leads to Chat_Section no matter which screen opened the map.
        startActivity(new Intent(Map.this, Chat_Section.class));
        finish();
    }
}
