/*
 * Robolectric test of ContactUs. An empty send must be refused, and a filled one must be mailed
 * through the RecordingTransport stub, whose static sent list records outgoing messages. The admin
 * contact button must open a chat with the user whose id is stored under admin/developerId/dev1.
 * When that id is the signed-in user's own, it must show a toast and open nothing.
 */
package com.galvino.letstalk.Activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galvino.letstalk.Database.SharedPreferences.SharedPreferencesHelper;
import com.galvino.letstalk.constructor.Users;
import com.galvino.letstalk.databinding.ActivityContactUsBinding;
import com.galvino.letstalk.stubs.RecordingTransport;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import javax.mail.internet.MimeMessage;

@RunWith(RobolectricTestRunner.class)
public class ContactUsTest {

    @Test
    public void feedbackIsMailedAndAdminChatOpens() throws Exception {
        DatabaseReference root = FirebaseDatabase.getInstance().getReference();
        root.removeValue();
        FirebaseAuth.getInstance().signOut();
        String email = "cu" + System.nanoTime() + "@x.com";
        String uid = FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1").getResult().getUser().getUid();
        // The cached current user gives the name and email that the mail subject and signature are
        // checked against below.
        new SharedPreferencesHelper(RuntimeEnvironment.getApplication()).setCurrentUser(new Users("Ann", email, null));
        // Users record for the id "dev", whose name the chat intent must carry as userName.
        root.child("Users").child("dev").setValue(new Users("Dev", null, null));
        // sent is static and shared between tests, so it is emptied before the activity can send
        // anything.
        RecordingTransport.sent.clear();
        ContactUs activity = Robolectric.buildActivity(ContactUs.class).setup().get();
        ActivityContactUsBinding b = activity.binding;

        b.send.performClick();
        assertEquals("Please add your feedback first", ShadowToast.getTextOfLatestToast());
        b.feedbackMessage.setText("Nice app");
        b.send.performClick();
        assertEquals("Feedback sent successfully", ShadowToast.getTextOfLatestToast());
        // A successful send must also empty the message box.
        assertEquals("", b.feedbackMessage.getText().toString());
        // awaitSent is given a count of 1, matching the single send that passed validation.
        MimeMessage mail = RecordingTransport.awaitSent(1);
        assertEquals("Ann Feedback", mail.getSubject());
        assertEquals("feedback-inbox@example.com", mail.getAllRecipients()[0].toString());
        // Expected body: the message, a line break and three blank lines, then the user's name and
        // email on separate lines.
        assertEquals("Nice app\n\n\n\nAnn\n" + email, mail.getContent());

        // No chat with oneself.
        DatabaseReference dev1 = root.child("admin").child("developerId").child("dev1");
        // Pointing dev1 at the signed-in uid makes the admin chat target the user themselves.
        dev1.setValue(uid);
        b.adminContact.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("You can't talk yourself", ShadowToast.getTextOfLatestToast());
        // A null next started activity shows that no chat screen was opened.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Switching to "dev" points the lookup at the Users record saved above, so the chat can
        // open.
        dev1.setValue("dev");
        b.adminContact.performClick();
        shadowOf(getMainLooper()).idle();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatDetailActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("dev", chat.getStringExtra("userId"));
        assertEquals("Dev", chat.getStringExtra("userName"));
    }
}
