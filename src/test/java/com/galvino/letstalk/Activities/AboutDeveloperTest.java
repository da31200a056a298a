/*
 * Robolectric test of About_Developer. It checks that the name card shows and that the more-info
 * section switches between gone and visible on each click. It checks that each contact icon starts
 * an intent with the expected action and URI scheme. Back navigation is checked to depend on the
 * activityName extra the screen was opened with.
 */
package com.galvino.letstalk.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.galvino.letstalk.databinding.ActivityAboutDeveloperBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AboutDeveloperTest {

    @Test
    public void aboutShowsCardExpandsAndOpensContacts() {
        // The activityName value "S" is the case in which back must return to SettingsActivity, as
        // asserted below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), About_Developer.class).putExtra("activityName", "S");
        About_Developer activity = Robolectric.buildActivity(About_Developer.class, intent).setup().get();
        ActivityAboutDeveloperBinding b = activity.binding;
        assertTrue(b.name1.isShown());
        assertEquals(View.GONE, b.morInfoLayout.getVisibility());
        b.moreInfo.performClick();
        assertEquals(View.VISIBLE, b.morInfoLayout.getVisibility());
        b.moreInfo.performClick();
        assertEquals(View.GONE, b.morInfoLayout.getVisibility());

        View[] icons = {b.mail, b.phonedev1, b.map, b.facebookdev1, b.instadev1, b.linkedlndev1, b.twitterdev1};
        // Each entry pairs with the icon at the same index and is compared with the started
        // intent's action and data scheme joined by a space; the mail icon, for example, expects
        // ACTION_SENDTO with mailto.
        String[] opened = {Intent.ACTION_SENDTO + " mailto", Intent.ACTION_DIAL + " tel", Intent.ACTION_VIEW + " geo",
                Intent.ACTION_VIEW + " https", Intent.ACTION_VIEW + " https", Intent.ACTION_VIEW + " https", Intent.ACTION_VIEW + " https"};
        for (int i = 0; i < icons.length; i++) {
            icons[i].performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees the start
            // caused by its own click.
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(opened[i], next.getAction() + " " + next.getData().getScheme());
        }

        activity.onBackPressed();
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Built without the extra, the screen's back press goes to Chat_Section instead.
        activity = Robolectric.buildActivity(About_Developer.class).setup().get();
        activity.onBackPressed();
        assertEquals(Chat_Section.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
