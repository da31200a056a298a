/*
 * Robolectric checks of the Recovery_options screen, which sets a recovery email or phone number
 * before an OTP step. open() clears the database, signs out, and creates a new account. It stores
 * the given ForgetOption under ForgetPasswordContent/<uid>, launches the activity and drains the
 * main looper, so the screen starts from that stored record. getOtp() and nextOtp() read the
 * binding and the activity that open() returns and sets, so every test calls open() first.
 * nextOtp() checks the hand-off to LoginOtpActivity and returns that intent for further checks.
 */
package com.galvino.letstalk.Activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.galvino.letstalk.constructor.ForgetOption;
import com.galvino.letstalk.databinding.ActivityRecoveryOptionsBinding;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Recovery_optionsTest {
    /**
     * Set by open() and read by nextOtp(), so it always refers to the activity of the current
     * test.
     */
    Recovery_options activity;

    ActivityRecoveryOptionsBinding open(ForgetOption stored) {
        DatabaseReference root = FirebaseDatabase.getInstance().getReference();
        // Clearing the root drops records left by earlier tests, so the only ForgetPasswordContent
        // entry is the one written below.
        root.removeValue();
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.signOut();
        // System.nanoTime() keeps each address unique; creating an account with an address already
        // in use fails, and getResult() on a failed task throws.
        String uid = auth.createUserWithEmailAndPassword("ro" + System.nanoTime() + "@x.com", "secret1").getResult().getUser().getUid();
        root.child("ForgetPasswordContent").child(uid).setValue(stored);
        activity = Robolectric.buildActivity(Recovery_options.class).setup().get();
        // Runs the work the activity posted to the main looper before the test reads the binding.
        shadowOf(getMainLooper()).idle();
        return activity.binding;
    }

    /**
     * Types into phoneNo when phoneLayout is visible, otherwise into emailEditText, so the same
     * helper serves both the phone mode and the email mode.
     */
    void getOtp(ActivityRecoveryOptionsBinding b, String typed) {
        (b.phoneLayout.getVisibility() == View.VISIBLE ? b.phoneNo : b.emailEditText).setText(typed);
        b.getOtp.performClick();
        // The click's results are checked only after the looper runs, because toasts, errors or
        // the next activity may come from posted work.
        shadowOf(getMainLooper()).idle();
    }

    Intent nextOtp(String option) {
        // getNextStartedActivity removes the intent it returns from the shadow's queue and gives
        // null when none was started; the next line would then throw.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginOtpActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("recoveryOption", next.getStringExtra("ActivityName"));
        // option is "e" for the email path and "p" for the phone path, as the two tests pass.
        assertEquals(option, next.getStringExtra("forgetOption"));
        return next;
    }

    @Test
    public void newRecoveryEmailGoesToOtp() {
        ForgetOption stored = new ForgetOption();
        stored.setEmail("old@x.com");
        stored.setPhoneNo("+12015550123");
        ActivityRecoveryOptionsBinding b = open(stored);
        assertEquals("old@x.com", b.emailTextView.getText().toString());
        assertEquals("+12015550123", b.phoneNo.getText().toString());
        // With an email already stored, choosing the email option and pressing Get OTP is expected
        // to give only a toast, not an OTP screen.
        b.emailArrowImg.performClick();
        b.getOtp.performClick();
        assertEquals("You have already added your recovery content", ShadowToast.getTextOfLatestToast());
        // Changing the stored email needs a confirmation.
        b.emailTextView.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the activity act on the confirmed dialog so the email field accepts input.
        shadowOf(getMainLooper()).idle();
        // Four inputs in order: empty, the stored address, a malformed one, then a new one. Only
        // the last should reach the OTP screen.
        getOtp(b, "");
        assertEquals("Please enter email", b.emailEditText.getError().toString());
        getOtp(b, "old@x.com");
        assertEquals("This email is already registered", ShadowToast.getTextOfLatestToast());
        getOtp(b, "not-an-email");
        assertEquals("Please enter valid email", b.emailEditText.getError().toString());
        getOtp(b, "new@x.com");
        // The typed address is expected in the "email" extra, with "e" as the forget option.
        assertEquals("new@x.com", nextOtp("e").getStringExtra("email"));
    }

    @Test
    public void validPhoneGoesToOtp() {
        // With an empty ForgetOption the email field is expected to be shown for input at once.
        ActivityRecoveryOptionsBinding b = open(new ForgetOption());
        assertEquals(View.VISIBLE, b.emailEditText.getVisibility());
        b.phoneArrowImg.performClick();
        // With the US code, the typed 2015550123 is expected back as +12015550123 in the "phone"
        // extra.
        b.loginCountryCode.setCountryForNameCode("US");
        // Three digits are too few for a US number, so an error is set on phoneNo and nothing
        // starts.
        getOtp(b, "123");
        assertEquals("Phone number not valid", b.phoneNo.getError().toString());
        getOtp(b, "2015550123");
        assertEquals("+12015550123", nextOtp("p").getStringExtra("phone"));
    }
}
