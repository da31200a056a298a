/*
 * A single test following location data from publishing to the map. Eight accounts are created
 * with different locationStatus values, and the last one, Me, is the one signed in. Me has mutual
 * friend links with five of them, and Chosen names Me in SFriendsForLocation. The test checks that
 * Chat_Section starts LocationService and asks for fine location. It then checks that the service
 * publishes a simulated position with the cached user's info, and that Map fills
 * SharedPreferencesHelper.userLocationList with exactly the users Me may see.
 */
package com.galvino.letstalk.Activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;

import com.galvino.letstalk.Database.SharedPreferences.SharedPreferencesHelper;
import com.galvino.letstalk.R;
import com.galvino.letstalk.constructor.Users;
import com.galvino.letstalk.other.services.LocationService;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

// Chat_Section starts the location service, which publishes the user's position and info;
// the map lists the users whose sharing choice lets this user see them.
@RunWith(RobolectricTestRunner.class)
public class MapTest {
    Application app = RuntimeEnvironment.getApplication();
    FirebaseAuth auth = FirebaseAuth.getInstance();
    DatabaseReference db = FirebaseDatabase.getInstance().getReference();

    /**
     * Creates and signs in an account whose Users record carries the given sharing choice.
     */
    String user(String name, String locationStatus) {
        String email = name + System.nanoTime() + "@x.com";
        String uid = auth.createUserWithEmailAndPassword(email, "secret1").getResult().getUser().getUid();
        Users users = new Users(name, email, "secret1");
        users.setLocationStatus(locationStatus);
        db.child("Users").child(uid).setValue(users);
        return uid;
    }

    Object read(DatabaseReference ref) {
        // The first idle lets pending writes settle, and the second runs the single-value
        // listener; the value stays null if nothing is stored.
        shadowOf(getMainLooper()).idle();
        Object[] value = new Object[1];
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) { value[0] = snapshot.getValue(); }
            public void onCancelled(DatabaseError error) { }
        });
        shadowOf(getMainLooper()).idle();
        return value[0];
    }

    @Test
    public void locationPublishedAndShownToAllowedFriends() {
        // With no @Before here, the test clears the tree itself.
        db.removeValue();
        // Each status appears with and without a friendship. SF is given twice, once with Me
        // chosen and once without, and Stranger shares with all but is not a friend.
        String all = user("All", "all"), friend = user("Friend", "F"), chosen = user("Chosen", "SF"),
                notChosen = user("NotChosen", "SF"), none = user("None", "none"), stranger = user("Stranger", "all");
        // StrangerF shares with friends only but is not Me's friend, so it must stay hidden.
        user("StrangerF", "F");
        // Created last, Me is the signed-in user the screens act for.
        String me = user("Me", "F");
        // Friend links are written both ways, matching what accepting a request produces.
        for (String id : Arrays.asList(all, friend, chosen, notChosen, none)) {
            db.child("Users").child(me).child("friends").child(id).child("id").setValue(id);
            db.child("Users").child(id).child("friends").child(me).child("id").setValue(me);
        }
        db.child("Users").child(chosen).child("SFriendsForLocation").child(me).setValue(me);
        // The cached user, with no password, supplies the userName the service publishes next to
        // the position.
        Users cached = new Users("Me", "me@x.com", null);
        new SharedPreferencesHelper(app).setCurrentUser(cached);

        // On resume the service is started and the permission asked.
        Chat_Section chat = Robolectric.buildActivity(Chat_Section.class).setup().get();
        // Resuming Chat_Section starts the service at once, before the permission has been
        // granted.
        assertEquals(LocationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(Arrays.asList(shadowOf(chat).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));

        // With the permission the service publishes each position with the user's info.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // startCommand passes flags 0 and start id 1.
        ServiceController<LocationService> service = Robolectric.buildService(LocationService.class).create().startCommand(0, 1);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(12.5);
        location.setLongitude(77.25);
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(location);
        // The published node sits under the collection named in the string resource, keyed by Me's
        // uid.
        DatabaseReference published = db.child(app.getString(R.string.collection_user_locations)).child(me);
        HashMap<?, ?> value = (HashMap<?, ?>) read(published);
        // The simulated 12.5 and 77.25 come back unchanged, with the cached name.
        assertEquals(12.5, value.get("latitude"));
        assertEquals(77.25, value.get("longitude"));
        assertEquals("Me", value.get("userName"));
        cached.setProfilePic("file:///me.jpg");
        // updateUserLocationInfo pushes changed user info into the published node without a new
        // position.
        LocationService.updateUserLocationInfo(cached);
        assertEquals("file:///me.jpg", read(published.child("profilePic")));
        // The service is destroyed so no more updates arrive while the map is checked.
        service.destroy();

        // The map shows anyone sharing with all, and friends sharing with all friends or with me chosen.
        Robolectric.buildActivity(Map.class).setup();
        shadowOf(getMainLooper()).idle();
        List<String> shown = new ArrayList<>();
        // The map stores what it shows in the static userLocationList, which is read here after
        // idling.
        for (Users users : SharedPreferencesHelper.userLocationList) shown.add(users.getUserId());
        shown.sort(null);
        // Both lists are sorted so order does not matter. notChosen (SF without Me), None,
        // StrangerF and Me itself are excluded, which leaves All, Friend, Chosen and Stranger.
        List<String> expected = Arrays.asList(all, friend, chosen, stranger);
        expected.sort(null);
        assertEquals(expected, shown);
    }
}
