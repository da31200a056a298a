/*
 * Robolectric test of ChangePassword against Firebase Auth and the realtime database. It creates a
 * fresh account with a known password and stores the matching Users record. The helper update then
 * drives the form through each invalid input, checking the error message on the affected field. A
 * valid change must open SettingsActivity, store the new password in the database and let the
 * account sign in with it.
 */
package com.galvino.letstalk.Activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galvino.letstalk.constructor.Users;
import com.galvino.letstalk.databinding.ActivityChangePasswordBinding;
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

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

    @Test
    public void changePasswordChecksFieldsAndStoresTheNewOne() {
        DatabaseReference root = FirebaseDatabase.getInstance().getReference();
        // Clearing the whole database first keeps records from earlier tests out of the lookups.
        root.removeValue();
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.signOut();
        // nanoTime makes the email unique, so account creation never meets an existing account
        // from a previous run.
        String email = "cp" + System.nanoTime() + "@x.com";
        // getResult is read straight away; Task.getResult throws if the task is not complete, so
        // the test depends on account creation finishing within the call.
        String uid = auth.createUserWithEmailAndPassword(email, "old123").getResult().getUser().getUid();
        root.child("Users").child(uid).setValue(new Users("Ann", email, "old123"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangePassword.class).putExtra("ActivityName", "settings");
        ChangePassword activity = Robolectric.buildActivity(ChangePassword.class, intent).setup().get();
        ActivityChangePasswordBinding b = activity.binding;

        // All three fields are set every time, so each case differs from a valid change in one
        // input only, and the error is read from the field that input belongs to.
        update(b, "", "new456", "new456");
        assertEquals("Please enter current password", b.currentPassword.getError().toString());
        update(b, "old123", "", "");
        assertEquals("Please enter new password", b.newPassword.getError().toString());
        update(b, "old123", "new456", "");
        assertEquals("Please confirm new password", b.conformPassword.getError().toString());
        update(b, "old123", "new456", "other");
        assertEquals("Passwords do not match", b.conformPassword.getError().toString());
        update(b, "wrong", "new456", "new456");
        assertEquals("Current password is wrong", b.currentPassword.getError().toString());

        update(b, "old123", "new456", "new456");
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A one-element array lets the anonymous listener hand the read value back to the test
        // method.
        String[] stored = new String[1];
        root.child("Users").child(uid).child("password").addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot s) { stored[0] = s.getValue(String.class); }
            public void onCancelled(DatabaseError e) { }
        });
        // Idling the main looper runs the queued listener callback, so stored[0] is filled before
        // the assertion.
        shadowOf(getMainLooper()).idle();
        assertEquals("new456", stored[0]);
        auth.signOut();
        // Signing in with the new password checks that the account itself changed, not only the
        // database record.
        assertTrue(auth.signInWithEmailAndPassword(email, "new456").isSuccessful());

        // "Forgot password" opens ForgetPassword in mode "CP"
        b.forgetPassword.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ForgetPassword.class.getName(), next.getComponent().getClassName());
        assertEquals("CP", next.getStringExtra("activityName"));
    }

    /**
     * Fills the form, clicks the update button and idles the main looper, so errors, callbacks and
     * activity starts have all happened before the caller asserts.
     */
    void update(ActivityChangePasswordBinding b, String current, String newPassword, String confirm) {
        b.currentPassword.setText(current);
        b.newPassword.setText(newPassword);
        b.conformPassword.setText(confirm);
        b.upDate.performClick();
        shadowOf(getMainLooper()).idle();
    }
}
