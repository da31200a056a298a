/*
 * Each test starts from an empty database and a newly created, signed-in user with a matching
 * Users record. It then builds Chat_Section through start, which idles the main looper so startup
 * callbacks finish. Navigation is checked by reading the next started activity after idling,
 * usually together with whether the screen is finishing. The h800dp qualifier runs every test at
 * an 800dp screen height.
 */
package com.galvino.letstalk.Activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.galvino.letstalk.Database.SharedPreferences.SharedPreferencesHelper;
import com.galvino.letstalk.R;
import com.galvino.letstalk.constructor.Users;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

// The drawer, the popup menu, the options menu and double back of Chat_Section.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class ChatSectionMenusTest {
    private final FirebaseAuth auth = FirebaseAuth.getInstance();

    @Before
    public void signIn() {
        FirebaseDatabase.getInstance().getReference().removeValue();
        auth.signOut();
        String email = "menus" + System.nanoTime() + "@mail.com";
        // The creation task's result is not read here; the looper is idled before auth.getUid is
        // used as the key of the Users record.
        auth.createUserWithEmailAndPassword(email, "secret1");
        shadowOf(getMainLooper()).idle();
        FirebaseDatabase.getInstance().getReference().child("Users").child(auth.getUid())
                .setValue(new Users("Menu User", email, "secret1"));
    }

    private Chat_Section start() {
        Chat_Section activity = Robolectric.buildActivity(Chat_Section.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /**
     * Idles first so posted navigation runs, then returns the class name of the next started
     * activity. getNextStartedActivity removes that intent, so successive calls see successive
     * starts.
     */
    private String started(Chat_Section activity) {
        shadowOf(getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        // Each row pairs a drawer label with the activity it should open; null marks Share App,
        // which starts a chooser instead of a screen.
        Object[][] items = {{"My Profile", Profile.class}, {"Settings", SettingsActivity.class},
                {"Show Map", Map.class}, {"About Us", About_Developer.class},
                {"Contact Us", ContactUs.class}, {"Share App", null}, {"Log Out", SignIn.class}};
        for (Object[] item : items) {
            // A new activity is built for every row, because each item except Share is expected to
            // finish the screen it was clicked from.
            Chat_Section activity = start();
            activity.binding.navProfile.performClick();
            ArrayList<View> found = new ArrayList<>();
            // findViewsWithText returns the label's text view; its parent is the menu item view
            // that takes the click.
            activity.binding.navigationView.findViewsWithText(found, (String) item[0],
                    View.FIND_VIEWS_WITH_TEXT);
            ((View) found.get(0).getParent()).performClick();
            if (item[1] == null) {
                // Share opens a chooser over a text with the store link and stays here.
                Intent chooser = shadowOf(activity).getNextStartedActivity();
                Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
                assertEquals(Intent.ACTION_SEND, share.getAction());
                assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                        .contains("id=com.galvino.letstalk"));
                assertFalse(activity.isFinishing());
                // 100 ms of looper time is let pass before checking that the share item is not
                // left checked in the drawer.
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
                assertFalse(activity.binding.navigationView.getMenu().findItem(R.id.shareApp)
                        .isChecked());
            } else {
                assertEquals(((Class<?>) item[1]).getName(), started(activity));
                assertTrue(activity.isFinishing());
            }
        }
        // Log Out is the last row, so the loop must end with no signed-in user.
        assertNull(auth.getCurrentUser());
    }

    @Test
    public void popupProfileOpensSettings() {
        Chat_Section activity = start();
        activity.binding.menu.performClick();
        // performIdentifierAction runs the handler for the popup's profile item directly, without
        // the popup needing to be shown.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.profile, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("C", intent.getStringExtra("activityName"));
    }

    @Test
    public void optionsMenuItems() {
        Chat_Section activity = start();
        // The options menu is read from the toolbar that AppCompat uses as the action bar, found
        // by its library id.
        Menu menu = ((Toolbar) activity.findViewById(androidx.appcompat.R.id.action_bar)).getMenu();
        menu.performIdentifierAction(R.id.chatRoom, 0);
        // The chat room item is only checked for its toast text; no started activity is checked
        // for it.
        assertEquals("GroupChatActivity", ShadowToast.getTextOfLatestToast());
        menu.performIdentifierAction(R.id.settings, 0);
        assertEquals(SettingsActivity.class.getName(), started(activity));
        menu.performIdentifierAction(R.id.logout, 0);
        assertEquals(SignIn.class.getName(), started(activity));
        assertNull(auth.getCurrentUser());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        Chat_Section activity = start();
        // Opening notifications swaps the tabs for the requests view, which the first back press
        // is expected to undo.
        activity.binding.notificationImg.performClick();
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        // The first press warns and brings the tabs back instead of the requests.
        assertEquals("Press again to move on Main Page", ((TextView) activity.findViewById(
                com.google.android.material.R.id.snackbar_text)).getText().toString());
        assertEquals(View.VISIBLE, activity.binding.viewPager.getVisibility());
        assertEquals(View.GONE, activity.binding.replace.getVisibility());
        // Waiting 2001 ms, just past the two-second window, makes the next press count as a first
        // press again, so it only warns; the press straight after it finishes the screen.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2001));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // With the switch flag set, back restarts the chat list and clears the flag.
        activity = start();
        // valueToSwitchLayout is a static flag on SharedPreferencesHelper, so it is set directly,
        // and the test checks that back resets it to false.
        SharedPreferencesHelper.valueToSwitchLayout = true;
        activity.onBackPressed();
        assertEquals(Chat_Section.class.getName(), started(activity));
        assertFalse(SharedPreferencesHelper.valueToSwitchLayout);
    }
}
