/*
 * Robolectric tests of the ForgetPassword screen. setUp empties the database and creates a
 * signed-in account, then seeds its Users record and a ForgetPasswordContent recovery email and
 * phone. The first test drives the email form through invalid, unregistered and registered input,
 * then checks that the recovery choices appear and that picking the email starts LoginOtpActivity.
 * The second opens the screen with the extras ForgetEmail and ChangePassword send. It checks which
 * account ASH_db caches and, once the recovery content is removed, that the alert leads to
 * Recovery_options. The helpers drain the main looper, so database callbacks have run before any
 * assertion.
 */
package com.galvino.letstalk.Activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.galvino.letstalk.Database.ASH_db;
import com.galvino.letstalk.constructor.Users;
import com.galvino.letstalk.databinding.ActivityForgetPasswordBinding;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {
    DatabaseReference root = FirebaseDatabase.getInstance().getReference();
    /**
     * The nanoTime suffix gives each test instance its own address, so account creation does not
     * meet an address already used by an earlier test.
     */
    String email = "fp" + System.nanoTime() + "@x.com";
    String uid;

    @Before
    public void setUp() {
        // Wiping the root first leaves only what this setUp writes, so data from another test
        // cannot leak in.
        root.removeValue();
        FirebaseAuth.getInstance().signOut();
        // getResult() is read at once, so the test relies on the account already existing when the
        // call returns; the uid keys every record below.
        uid = FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1").getResult().getUser().getUid();
        root.child("Users").child(uid).setValue(new Users("Ann", email, "secret1"));
        // These two values are what the screen later shows as the email and phone recovery
        // choices.
        root.child("ForgetPasswordContent").child(uid).child("email").setValue("rec@x.com");
        root.child("ForgetPasswordContent").child(uid).child("phoneNo").setValue("+12015550123");
    }

    ForgetPassword open(Intent intent) {
        // setup() takes the activity through create, start and resume, and idling the looper then
        // runs the callbacks those steps posted.
        ForgetPassword activity = Robolectric.buildActivity(ForgetPassword.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    Intent nextOtp(ForgetPassword activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Every path to the code screen from here must target LoginOtpActivity and tag itself with
        // ActivityName "forgetPassword"; note the capital A, unlike the activityName extra used
        // below.
        assertEquals(LoginOtpActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("forgetPassword", next.getStringExtra("ActivityName"));
        return next;
    }

    @Test
    public void registeredEmailShowsRecoveryChoices() {
        ForgetPassword activity = open(null);
        ActivityForgetPasswordBinding b = activity.binding;
        // A badly formed address is rejected on the field's error before any lookup, so no toast
        // is expected here.
        submit(b, "not-an-email");
        assertEquals("Please enter valid email", b.email.getError().toString());
        // A well-formed address with no account reports a toast instead of a field error.
        submit(b, "nobody@x.com");
        assertEquals("This email is not registered", ShadowToast.getTextOfLatestToast());
        submit(b, email);
        assertEquals(View.VISIBLE, b.chooseForgetOptionLayout.getVisibility());
        assertEquals("rec@x.com", b.emailForgetOption.getText().toString());
        assertEquals("+12015550123", b.phoneForgetOption.getText().toString());
        // mEmail shows the account's own address as a third choice, next to the recovery email and
        // phone.
        assertEquals(email, b.mEmail.getText().toString());
        b.emailForgetOption.performClick();
        assertEquals("rec@x.com", nextOtp(activity).getStringExtra("email"));
    }

    void submit(ActivityForgetPasswordBinding b, String typed) {
        b.email.setText(typed);
        b.submit.performClick();
        // Idling after the click lets the lookup's callback update the layout before the caller
        // asserts.
        shadowOf(getMainLooper()).idle();
    }

    // The account whose choices are shown is the one cached for LoginOtpActivity's sign-in.
    Users cached() {
        return new ASH_db(RuntimeEnvironment.getApplication()).getRecordOfCurrentUserInfoForForgetPassword();
    }

    @Test
    public void modesFromForgetEmailAndChangePassword() {
        // A different account is cached first, so the check on the cached uid shows the screen
        // replaced it with the one from the extras.
        root.child("Users").child("earlier").setValue(new Users("Bob", "bob@x.com", "secret9"));
        new ASH_db(RuntimeEnvironment.getApplication()).insertCurrentUserInfoForForgetPassword("earlier");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForgetPassword.class);
        // FE mode hands over the account's uId and email directly instead of asking for them.
        ForgetPassword activity = open(intent.putExtra("activityName", "FE").putExtra("uId", uid).putExtra("email", email));
        assertEquals("rec@x.com", activity.binding.emailForgetOption.getText().toString());
        assertEquals(uid, cached().getUserId());
        // The account's own address, not the recovery one, is sent on to the code screen.
        activity.binding.mEmail.performClick();
        assertEquals(email, nextOtp(activity).getStringExtra("email"));

        // CP without recovery content: the alert offers to add one. No password is cached.
        root.child("ForgetPasswordContent").child(uid).removeValue();
        // The same Intent is reused, so only activityName changes to CP while uId and email stay.
        activity = open(intent.putExtra("activityName", "CP"));
        // In CP mode the cached record carries no password.
        assertNull(cached().getPassword());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button's handler may post work, so the looper is drained before reading the
        // started activity.
        shadowOf(getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Recovery_options.class.getName(), next.getComponent().getClassName());
        assertEquals("M", next.getStringExtra("activityName"));
    }
}
