/*
 * Robolectric tests covering ForgetEmail's account lookup, the friends list and friend requests in
 * Chat_Section, two-room messaging in ChatDetailActivity, and the location audience in Profile.
 * Each test starts from an emptied database with nobody signed in. user() creates and signs in an
 * account and records its email in emails, so signIn can switch back to it later. value() reads a
 * path once and drains the main looper, so the result is filled in before it returns. item()
 * asserts a RecyclerView's item count and lays it out, so its rows exist as views to read or
 * click.
 */
package com.galvino.letstalk.Activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galvino.letstalk.Database.SharedPreferences.SharedPreferencesHelper;
import com.galvino.letstalk.R;
import com.galvino.letstalk.constructor.FriendData;
import com.galvino.letstalk.constructor.MessageModel;
import com.galvino.letstalk.constructor.Users;
import com.google.firebase.auth.FirebaseAuth;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

// The users lists (UserAdapter), friend requests and the chat (ChatAdapter).
@RunWith(RobolectricTestRunner.class)
public class FriendsAndChatsTest {
    FirebaseAuth auth = FirebaseAuth.getInstance();
    DatabaseReference db = FirebaseDatabase.getInstance().getReference();
    /**
     * The only record of each test account's email, keyed by uid, and the only way signIn can find
     * an address again.
     */
    HashMap<String, String> emails = new HashMap<>();

    @Before
    public void reset() {
        // The whole tree is removed, so each test's counts depend only on the records it writes
        // itself.
        db.removeValue();
        auth.signOut();
    }

    // A new account with its Users record; it is signed in.
    String user(String name) {
        // The nanoTime suffix keeps addresses unique even when two users share a name.
        String email = name + System.nanoTime() + "@x.com";
        // Creating an account signs it in, so the user created last in a test is the one the
        // screens act for; this is why Ann is usually created last.
        String uid = auth.createUserWithEmailAndPassword(email, "secret1").getResult().getUser().getUid();
        db.child("Users").child(uid).setValue(new Users(name, email, "secret1"));
        emails.put(uid, email);
        return uid;
    }

    void signIn(String uid) {
        // Every test account shares the password secret1, so an email is all that is needed to
        // switch accounts.
        auth.signInWithEmailAndPassword(emails.get(uid), "secret1");
    }

    Object value(String path) {
        // A one-element array lets the anonymous listener hand back its value; it stays null if
        // the path is empty or the read is cancelled.
        Object[] value = new Object[1];
        db.child(path).addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            public void onCancelled(DatabaseError error) {
            }
        });
        // The listener only fires once the looper runs, so without this idle the method would
        // return null.
        idle();
        return value[0];
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    // Checks the list's size, lays it out and returns the item view at position (null if none).
    static View item(View list, int size, int position) {
        RecyclerView recyclerView = (RecyclerView) list;
        assertEquals(size, recyclerView.getAdapter().getItemCount());
        // Without a measure and a layout with fixed bounds (1000 by 2000) the layout manager
        // creates no child views, and findViewByPosition returns null.
        recyclerView.measure(0, 0);
        recyclerView.layout(0, 0, 1000, 2000);
        return recyclerView.getLayoutManager().findViewByPosition(position);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static Intent started(Activity activity) {
        // Idling first lets work posted by a click run before the started intent is read.
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void forgetEmailListsTheAccountsOfARecoveryEmail() {
        String ann = user("Ann");
        db.child("ForgetPasswordContent").child(ann).child("email").setValue("rec@x.com");
        db.child("ForgetPasswordContent").child(user("Bob")).child("phoneNo").setValue("+12015550123");
        // ForgetEmail is used by someone who cannot sign in, so it is opened signed out.
        auth.signOut();
        ForgetEmail activity = start(ForgetEmail.class, null);
        activity.binding.email.setText("nobody@x.com");
        activity.binding.find.performClick();
        assertEquals("This email is not connected with any account, Please check your recovery email", ShadowToast.getTextOfLatestToast());

        activity.binding.email.setText("rec@x.com");
        activity.binding.find.performClick();
        // Exactly one account, at position 0, matches the recovery email.
        View account = item(activity.binding.chatRecyclerView, 1, 0);
        assertEquals("Ann", text(account, R.id.userName));
        account.performClick();
        Intent intent = started(activity);
        assertEquals(ForgetPassword.class.getName(), intent.getComponent().getClassName());
        // These FE extras are the ones ForgetPasswordTest feeds into ForgetPassword.
        assertEquals("FE", intent.getStringExtra("activityName"));
        assertEquals(ann, intent.getStringExtra("uId"));
        assertEquals(emails.get(ann), intent.getStringExtra("email"));
    }

    @Test
    public void chatListShowsFriendsOrAllUsersForTheAdmin() {
        String bob = user("Bob");
        user("Carl");
        // Ann is created last and is signed in; only Bob is her friend, so the list holds one
        // entry even though Carl exists.
        String ann = user("Ann");
        db.child("Users").child(ann).child("friends").child(bob).setValue(new FriendData(bob));
        Chat_Section activity = start(Chat_Section.class, null);
        // The navigation header shows the signed-in user's email.
        assertEquals(emails.get(ann), text(activity.binding.navigationView.getHeaderView(0), R.id.userEmail));
        View friend = item(activity.binding.viewPager.findViewById(R.id.chatRecyclerView), 1, 0);
        assertEquals("Bob", text(friend, R.id.userName));
        friend.performClick();
        Intent intent = started(activity);
        assertEquals(ChatDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(bob, intent.getStringExtra("userId"));
        assertEquals("Bob", intent.getStringExtra("userName"));

        // The admin turns users visibility on in Settings and then sees everyone else.
        db.child("admin").child("developerId").child("dev1").setValue(ann);
        start(SettingsActivity.class, null).binding.showUsers.performClick();
        activity = start(Chat_Section.class, null);
        item(activity.binding.viewPager.findViewById(R.id.chatRecyclerView), 2, 0);
    }

    @Test
    public void friendRequestIsSentCountedAcceptedAndRejected() {
        String bob = user("Bob");
        String ann = user("Ann");
        // The controller is kept so the screen can be destroyed later, which checks that its
        // listeners stop.
        ActivityController<Chat_Section> section = Robolectric.buildActivity(Chat_Section.class).setup();
        Chat_Section activity = section.get();
        idle();
        View chats = activity.binding.viewPager;
        chats.findViewById(R.id.addFriend).performClick();
        assertTrue(chats.findViewById(R.id.addFriendLayout).isShown());
        chats.findViewById(R.id.search).performClick();
        // Searching with an empty name sets an error on the field.
        assertEquals("Please enter a name", ((TextView) chats.findViewById(R.id.requestEditText)).getError());
        ((TextView) chats.findViewById(R.id.requestEditText)).setText("bo");
        chats.findViewById(R.id.search).performClick();
        item(chats.findViewById(R.id.chatRecyclerViewToAddFriend), 1, 0).performClick();
        assertEquals("Friend request sent", ShadowToast.getTextOfLatestToast());
        // Back leaves the add-friend part by restarting the chat list.
        activity.onBackPressed();
        assertEquals(Chat_Section.class.getName(), started(activity).getComponent().getClassName());
        // The closed screen's badge no longer follows the requests.
        section.pause().stop().destroy();
        // A request written straight into Ann's node after the destroy must not light the badge;
        // it is removed again so it cannot count later.
        db.child("Users").child(ann).child("request").child(bob).setValue(bob);
        idle();
        assertEquals(View.GONE, activity.binding.notificationNo.getVisibility());
        db.child("Users").child(ann).child("request").removeValue();

        // Creating Carl signs him in, so Bob is signed in again explicitly.
        String carl = user("Carl");
        signIn(bob);
        activity = start(Chat_Section.class, null);
        // The badge counts one request: the one Ann sent from the search above.
        assertEquals("1", activity.binding.notificationNo.getText().toString());
        activity.binding.notificationImg.performClick();
        idle();
        View requests = activity.binding.replace.findViewById(R.id.chatRecyclerView);
        View request = item(requests, 1, 0);
        assertEquals("Ann", text(request, R.id.userName));
        request.findViewById(R.id.accept).performClick();
        idle();
        // Accepting writes the friendship on both sides, each entry's id holding the other user's
        // uid.
        assertEquals(ann, value("Users/" + bob + "/friends/" + ann + "/id"));
        assertEquals(bob, value("Users/" + ann + "/friends/" + bob + "/id"));
        assertEquals(View.GONE, activity.binding.notificationNo.getVisibility());
        // The accepted request leaves the list, which is now empty.
        item(requests, 0, 0);

        // Carl's request is written directly, and the open screen's listener raises the badge to 1
        // without a reload.
        db.child("Users").child(bob).child("request").child(carl).setValue(carl);
        idle();
        assertEquals("1", activity.binding.notificationNo.getText().toString());
        item(requests, 1, 0).findViewById(R.id.reject).performClick();
        idle();
        assertEquals(View.GONE, activity.binding.notificationNo.getVisibility());
        // Rejecting does not add Carl, so Bob's friends still hold only Ann.
        assertEquals(1, ((HashMap<?, ?>) value("Users/" + bob + "/friends")).size());
    }

    @Test
    public void chatSendsToBothRoomsDeletesAndResets() {
        String bob = user("Bob");
        String ann = user("Ann");
        // Ann, signed in last, opens a chat with Bob.
        Intent intent = new Intent().putExtra("userId", bob).putExtra("userName", "Bob");
        ActivityController<ChatDetailActivity> chat = Robolectric.buildActivity(ChatDetailActivity.class, intent).setup();
        ChatDetailActivity activity = chat.get();
        idle();
        activity.binding.send.performClick();
        // Sending an empty message only sets an error; nothing is written.
        assertEquals("please enter your message first", activity.binding.senderMessage.getError());
        activity.binding.senderMessage.setText("Hello");
        activity.binding.send.performClick();
        idle();
        // The user's own message appears in the sender view of its row.
        assertEquals("Hello", text(item(activity.binding.chatRecyclerView, 1, 0), R.id.sender));
        // The resources button toggles the share-location option between shown and hidden.
        activity.binding.resources.performClick();
        assertEquals(View.VISIBLE, activity.binding.shareLocation.getVisibility());
        activity.binding.resources.performClick();
        assertEquals(View.GONE, activity.binding.shareLocation.getVisibility());
        chat.pause().stop().destroy();
        // A reference is kept so the closed chat's list can be checked after Bob writes.
        ChatDetailActivity closed = activity;

        signIn(bob);
        // Bob opens the chat with Ann without a userName extra.
        activity = start(ChatDetailActivity.class, new Intent().putExtra("userId", ann));
        activity.binding.senderMessage.setText("Hi");
        activity.binding.send.performClick();
        idle();
        // The closed chat no longer follows its room.
        assertEquals(1, closed.binding.chatRecyclerView.getAdapter().getItemCount());
        // On Bob's side Ann's Hello is a received message at position 0, and his Hi follows at 1.
        assertEquals("Hello", text(item(activity.binding.chatRecyclerView, 2, 0), R.id.receiver));
        // The room named Ann's uid followed by Bob's holds both messages, so every send is copied
        // into both rooms.
        assertEquals(2, ((HashMap<?, ?>) value("chats/" + ann + bob)).size());
        // A long click on Bob's own Hi opens a delete alert, and the positive button confirms it.
        item(activity.binding.chatRecyclerView, 2, 1).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // After the delete each room, in both key orders, is left with only Hello, so the message
        // was removed from both copies.
        for (String room : new String[]{bob + ann, ann + bob}) {
            HashMap<?, ?> messages = (HashMap<?, ?>) value("chats/" + room);
            assertEquals(1, messages.size());
            assertEquals("Hello", ((HashMap<?, ?>) messages.values().iterator().next()).get("message"));
        }

        // Pushing 100 more messages brings Bob's room to 101; reopening the chat then shows the
        // reset toast and the room is removed.
        for (int i = 0; i < 100; i++) db.child("chats").child(bob + ann).push().setValue(new MessageModel(bob, "m", "1:1", "1"));
        start(ChatDetailActivity.class, new Intent().putExtra("userId", ann));
        assertEquals("Your chat has been reset", ShadowToast.getTextOfLatestToast());
        assertNull(value("chats/" + bob + ann));
    }

    @Test
    public void profileEditsAndChoosesTheLocationAudience() {
        String bob = user("Bob");
        String carl = user("Carl");
        String ann = user("Ann");
        db.child("Users").child(ann).child("friends").child(bob).setValue(new FriendData(bob));
        db.child("Users").child(ann).child("friends").child(carl).setValue(new FriendData(carl));
        Profile activity = start(Profile.class, null);
        // The first save uses the fields as loaded; the blank name and blank status cases follow.
        activity.binding.saveButton.performClick();
        activity.binding.userNameEditText.setText("");
        activity.binding.saveButton.performClick();
        assertEquals("Please enter your name first", activity.binding.userNameEditText.getError());
        activity.binding.userNameEditText.setText("Ann B");
        activity.binding.userStatusEditText.setText("");
        activity.binding.saveButton.performClick();
        assertEquals("Please set your status", activity.binding.userStatusEditText.getError());
        activity.binding.userStatusEditText.setText("Busy");
        activity.binding.saveButton.performClick();
        assertEquals("Ann B", value("Users/" + ann + "/userName"));
        assertEquals("Busy", value("Users/" + ann + "/status"));
        // Saving also writes a default reset option of Weekly for the user under AutoReset.
        assertEquals("Weekly", value("AutoReset/forUser/" + ann + "/resetOption"));

        activity.binding.all.performClick();
        assertEquals("all", value("Users/" + ann + "/locationStatus"));
        activity.binding.selectedFriends.performClick();
        // Saving a selected-friends audience with nobody chosen is refused with a toast.
        activity.binding.saveSelectedFD.performClick();
        assertEquals("Please select at lest one friend", ShadowToast.getTextOfLatestToast());
        // A tapped friend moves to the selected list and back.
        View friend = item(activity.binding.friendsListRecycler, 2, 0);
        // The order of Bob and Carl in the list is not fixed, so the id is taken from the shown
        // name.
        String name = text(friend, R.id.userName), id = name.equals("Bob") ? bob : carl;
        // A tap moves the friend to the selected list (1 selected); tapping it there moves it back
        // (0 selected, 2 friends). It returns at position 1, so tapping that row selects the same
        // friend again.
        friend.performClick();
        item(activity.binding.selectedFriendsListRecycler, 1, 0).performClick();
        item(activity.binding.selectedFriendsListRecycler, 0, 0);
        item(activity.binding.friendsListRecycler, 2, 1).performClick();
        assertEquals(name, text(item(activity.binding.selectedFriendsListRecycler, 1, 0), R.id.userName));
        item(activity.binding.friendsListRecycler, 1, 0);
        activity.binding.saveSelectedFD.performClick();
        // Saving records SF as the audience and the chosen friend's id under SFriendsForLocation.
        assertEquals("SF", value("Users/" + ann + "/locationStatus"));
        assertEquals(id, value("Users/" + ann + "/SFriendsForLocation/" + id));
        // The chosen friend's own friends entry for Ann gets locationStatus "true", the flag
        // visible from that friend's side.
        assertEquals("true", value("Users/" + id + "/friends/" + ann + "/locationStatus"));
    }
}
