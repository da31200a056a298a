/*
 * Robolectric check of SettingsActivity. It creates and signs in an account and caches a current
 * user named Ann through SharedPreferencesHelper. It launches the screen twice, once with another
 * id in admin/developerId/dev1 and once with this uid, to check when the users-visibility switch
 * is shown. It then toggles that switch twice, checking the toast and the stored flag. Finally it
 * clicks each settings entry and checks which screen or intent action follows, ending with the
 * logout.
 */
package com.galvino.letstalk.Activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.galvino.letstalk.Database.SharedPreferences.SharedPreferencesHelper;
import com.galvino.letstalk.constructor.Users;
import com.galvino.letstalk.databinding.ActivitySettingsBinding;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void settingsShowUserAndOpenEachEntry() {
        // The single admin slot; the switch shows only when its value equals the signed-in uid.
        DatabaseReference admin = FirebaseDatabase.getInstance().getReference().child("admin").child("developerId").child("dev1");
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.signOut();
        // Creating the account also signs it in, so the screen sees this uid as current.
        String uid = auth.createUserWithEmailAndPassword("st" + System.nanoTime() + "@x.com", "secret1").getResult().getUser().getUid();
        Context context = RuntimeEnvironment.getApplication();
        // The name shown in userName is expected to come from this cached Users record.
        new SharedPreferencesHelper(context).setCurrentUser(new Users("Ann", null, null));

        // Only the admin sees the users-visibility switch.
        admin.setValue("someone-else");
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, activity.binding.showUsers.getVisibility());
        admin.setValue(uid);
        // A fresh activity is built so the screen is set up again after the admin value changed.
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        ActivitySettingsBinding b = activity.binding;
        assertEquals("Ann", b.userName.getText().toString());
        assertEquals(View.VISIBLE, b.showUsers.getVisibility());
        // The switch's state is read straight from the "showUsers" preferences file.
        SharedPreferences prefs = context.getSharedPreferences("showUsers", Context.MODE_PRIVATE);
        b.showUsers.performClick();
        assertEquals("Users Visibility enabled", ShadowToast.getTextOfLatestToast());
        // The default of false means only a stored true passes here.
        assertTrue(prefs.getBoolean("isUserVisible", false));
        b.showUsers.performClick();
        assertEquals("Users Visibility disabled", ShadowToast.getTextOfLatestToast());
        // The default here is the opposite, true, so only a stored false passes.
        assertFalse(prefs.getBoolean("isUserVisible", true));

        // entries and opens are parallel arrays: entry i must start opens[i]. Adding an entry
        // means adding to both at the same index.
        View[] entries = {b.changePassword, b.aboutUs, b.recoveryEmail, b.share, b.checkUpdate, b.help, b.back, b.logOut};
        String[] opens = {ChangePassword.class.getName(), About_Developer.class.getName(), Recovery_options.class.getName(),
                Intent.ACTION_CHOOSER, Intent.ACTION_VIEW, Intent.ACTION_CHOOSER, Chat_Section.class.getName(), SignIn.class.getName()};
        for (int i = 0; i < entries.length; i++) {
            entries[i].performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Explicit intents are compared by class name. Share, check update and help carry no
            // component, so their action is compared instead: a chooser for share and help, a view
            // intent for updates.
            assertEquals(opens[i], next.getComponent() != null ? next.getComponent().getClassName() : next.getAction());
        }
        // Clicking logOut, the last entry, is expected to sign the user out.
        assertNull(auth.getCurrentUser());
    }
}
