/*
 * Robolectric tests of LoginOtpActivity in two modes, picked by the extras open() passes: an
 * emailed code while adding a recovery email, and a phone code during password recovery. setUp
 * empties the database and creates a signed-in account with its Users record. Sent mail is
 * captured by RecordingTransport, and codeOf takes the code from a message by stripping every
 * non-digit from its body. The phone code comes from PhoneAuthProvider.sentCodeFor. Each test
 * first enters the right code with a 0 appended, to see the "Wrong OTP" toast, before entering the
 * right code itself.
 */
package com.galvino.letstalk.Activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galvino.letstalk.Database.ASH_db;
import com.galvino.letstalk.constructor.Users;
import com.galvino.letstalk.databinding.ActivityLoginOtpBinding;
import com.galvino.letstalk.stubs.RecordingTransport;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import javax.mail.internet.MimeMessage;

@RunWith(RobolectricTestRunner.class)
public class LoginOtpActivityTest {
    DatabaseReference root = FirebaseDatabase.getInstance().getReference();
    FirebaseAuth auth = FirebaseAuth.getInstance();
    Context context = RuntimeEnvironment.getApplication();
    String email = "otp" + System.nanoTime() + "@x.com";
    String uid;

    @Before
    public void setUp() {
        root.removeValue();
        auth.signOut();
        uid = auth.createUserWithEmailAndPassword(email, "secret1").getResult().getUser().getUid();
        root.child("Users").child(uid).setValue(new Users("Ann", email, "secret1"));
    }

    /**
     * key is "email" or "phone" and carries the destination; forgetOption and ActivityName pick
     * the mode.
     */
    LoginOtpActivity open(String key, String value, String option, String from) {
        Intent intent = new Intent(context, LoginOtpActivity.class).putExtra(key, value)
                .putExtra("forgetOption", option).putExtra("ActivityName", from);
        LoginOtpActivity activity = Robolectric.buildActivity(LoginOtpActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    static void enter(ActivityLoginOtpBinding b, String code) {
        b.loginOtp.setText(code);
        b.loginNextBtn.performClick();
        shadowOf(getMainLooper()).idle();
    }

    static String codeOf(MimeMessage mail) throws Exception {
        shadowOf(getMainLooper()).idle();
        // Every non-digit is removed, so any digits elsewhere in the body would join the code.
        return mail.getContent().toString().replaceAll("\\D", "");
    }

    @Test
    public void emailCodeSavesTheRecoveryEmail() throws Exception {
        // The shared sent list is cleared, so the counts passed to awaitSent start from this
        // test's first mail.
        RecordingTransport.sent.clear();
        LoginOtpActivity activity = open("email", "rec@x.com", "e", "recoveryOption");
        // Waits until one message has been captured; opening the screen alone sends the first
        // code.
        MimeMessage mail = RecordingTransport.awaitSent(1);
        assertEquals("rec@x.com", mail.getAllRecipients()[0].toString());
        String first = codeOf(mail);
        // An empty entry only sets the field error.
        enter(activity.binding, "");
        assertEquals("Please enter OTP", activity.binding.loginOtp.getError().toString());
        enter(activity.binding, first + "0");
        assertEquals("Wrong OTP", ShadowToast.getTextOfLatestToast());

        activity.binding.resendOtpTextview.performClick();
        // Resending produces a second mail, and the code from that newer mail completes the check.
        enter(activity.binding, codeOf(RecordingTransport.awaitSent(2)));
        // In recoveryOption mode a correct code leads to SettingsActivity.
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        String[] stored = new String[1];
        // The saved recovery email is read back under ForgetPasswordContent for the signed-in uid.
        root.child("ForgetPasswordContent").child(uid).child("email").addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot s) { stored[0] = s.getValue(String.class); }
            public void onCancelled(DatabaseError e) { }
        });
        shadowOf(getMainLooper()).idle();
        assertEquals("rec@x.com", stored[0]);
    }

    @Test
    public void phoneCodeSignsInTheForgottenAccountForANewPassword() {
        // The account is cached as ForgetPassword does, so the code screen knows which account to
        // recover.
        new ASH_db(context).insertCurrentUserInfoForForgetPassword(uid);
        // A profile picture is cached here so that the later null check shows a recovery sign-in
        // clears it.
        new ASH_db(context).updateProfileDetails(new byte[]{1});
        shadowOf(getMainLooper()).idle();
        // Signing out means any signed-in user afterwards must come from this flow.
        auth.signOut();
        String phone = "+15555550123";
        LoginOtpActivity activity = open("phone", phone, "p", "forgetPassword");
        enter(activity.binding, PhoneAuthProvider.sentCodeFor(phone) + "0");
        assertEquals("Wrong OTP", ShadowToast.getTextOfLatestToast());

        enter(activity.binding, PhoneAuthProvider.sentCodeFor(phone));
        // A correct phone code signs in the cached account, not a new phone user.
        assertEquals(uid, auth.getCurrentUser().getUid());
        assertNull(new ASH_db(context).getProfilePic());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChangePassword.class.getName(), next.getComponent().getClassName());
        ChangePassword change = Robolectric.buildActivity(ChangePassword.class, next).setup().get();
        // Reached this way, ChangePassword hides the current-password field.
        assertEquals(View.GONE, change.binding.currentPasswordLayout.getVisibility());
    }
}
