/*
 * Robolectric checks of SignIn, the launcher screen. setUp() clears the database and creates an
 * account for a unique email. It writes a matching Users record named Ann and signs out, so each
 * test starts with no one signed in. The first test checks that the launcher stays on sign-in
 * without a user but forwards straight to Chat_Section when one is signed in. The second test
 * checks refusal of empty and wrong input, the link to ForgetPassword, and what a good sign-in
 * caches. assertOpened() and signIn() share the main-looper draining and next-intent checks.
 */
package com.galvino.letstalk.Activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;

import com.galvino.letstalk.Database.ASH_db;
import com.galvino.letstalk.Database.SharedPreferences.SharedPreferencesHelper;
import com.galvino.letstalk.constructor.Users;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    FirebaseAuth auth = FirebaseAuth.getInstance();
    Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new instance for each test method, so each test gets its own address from
     * System.nanoTime().
     */
    String email = "si" + System.nanoTime() + "@x.com";

    @Before
    public void setUp() {
        FirebaseDatabase.getInstance().getReference().removeValue();
        auth.signOut();
        // Creating the account signs it in, which is how its uid is obtained.
        String uid = auth.createUserWithEmailAndPassword(email, "secret1").getResult().getUser().getUid();
        FirebaseDatabase.getInstance().getReference().child("Users").child(uid).setValue(new Users("Ann", email, "secret1"));
        // Signing out again undoes the sign-in done by the create call.
        auth.signOut();
    }

    /**
     * Takes the next started intent off the activity's queue, so two calls in a row check two
     * different starts.
     */
    static void assertOpened(Activity from, Class<?> to) {
        assertEquals(to.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void launcherShowsSignInOrGoesStraightToChats() {
        // getLaunchIntentForPackage resolves the manifest's launcher activity, which must be
        // SignIn.
        assertEquals(SignIn.class.getName(), context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName());
        SignIn activity = Robolectric.buildActivity(SignIn.class).setup().get();
        assertFalse(activity.isFinishing());
        assertTrue(activity.binding.signIn.isShown());

        // A signed-in user exists before the second activity is built, so setup alone should
        // forward.
        auth.signInWithEmailAndPassword(email, "secret1");
        shadowOf(getMainLooper()).idle();
        activity = Robolectric.buildActivity(SignIn.class).setup().get();
        // The activity finishes itself during setup instead of showing the form.
        assertTrue(activity.isFinishing());
        assertOpened(activity, Chat_Section.class);
    }

    @Test
    public void signInRefusesEmptyAndWrongInputAndCachesTheUser() {
        SignIn activity = Robolectric.buildActivity(SignIn.class).setup().get();
        // No text has been typed, so both fields are empty.
        activity.binding.signIn.performClick();
        assertEquals("Please enter email and password", ShadowToast.getTextOfLatestToast());
        signIn(activity, email, "wrong");
        assertEquals("Wrong email or password", ShadowToast.getTextOfLatestToast());
        // A refused sign-in must leave no current user.
        assertNull(auth.getCurrentUser());
        activity.binding.forgetPassword.performClick();
        assertOpened(activity, ForgetPassword.class);

        // The local picture copy of the account signed in before is dropped.
        new ASH_db(context).updateProfileDetails(new byte[]{1});
        // A fresh activity is used because the previous one has just started ForgetPassword.
        activity = Robolectric.buildActivity(SignIn.class).setup().get();
        signIn(activity, email, "secret1");
        assertOpened(activity, Chat_Section.class);
        assertEquals("Ann", new SharedPreferencesHelper(context).getCurrentUser().getUserName());
        // The picture stored above is expected to be gone after the new sign-in.
        assertNull(new ASH_db(context).getProfilePic());
    }

    void signIn(SignIn activity, String email, String password) {
        activity.binding.email.setText(email);
        activity.binding.password.setText(password);
        activity.binding.signIn.performClick();
        // Draining the looper lets the sign-in result be handled before the caller asserts.
        shadowOf(getMainLooper()).idle();
    }
}
