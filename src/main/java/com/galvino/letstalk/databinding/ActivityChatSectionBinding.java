/*
 * Maps an inflated activity_chat_section tree onto typed, final fields for the drawer, navigation
 * view, tab bar, pager and header views. inflate inflates the layout and hands the root to bind.
 * bind takes the root as the drawer and then finds the other nine views by id in a fixed order.
 * The first missing view stops the lookups and raises a NullPointerException naming it, so a
 * layout change that drops or renames one of these ids fails at binding time rather than later.
 */
package com.galvino.letstalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.galvino.letstalk.R;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding for activity_chat_section. The root DrawerLayout is itself drawerLayout.
 */
public final class ActivityChatSectionBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final ImageView menu;

    @NonNull
    public final TextView navNote;

    @NonNull
    public final ImageView navProfile;

    @NonNull
    public final NavigationView navigationView;

    @NonNull
    public final ImageView notificationImg;

    @NonNull
    public final TextView notificationNo;

    @NonNull
    public final FrameLayout replace;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Private, so bind is the only way to build one, and only once every lookup has succeeded.
     */
    private ActivityChatSectionBinding(@NonNull DrawerLayout rootView,
            @NonNull DrawerLayout drawerLayout, @NonNull ImageView menu, @NonNull TextView navNote,
            @NonNull ImageView navProfile, @NonNull NavigationView navigationView,
            @NonNull ImageView notificationImg, @NonNull TextView notificationNo,
            @NonNull FrameLayout replace, @NonNull TabLayout tabLayout,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.menu = menu;
        this.navNote = navNote;
        this.navProfile = navProfile;
        this.navigationView = navigationView;
        this.notificationImg = notificationImg;
        this.notificationNo = notificationNo;
        this.replace = replace;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChatSectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Short form for inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChatSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false regardless of the argument, then adds the root by
        // hand when asked, so the view is bound the same way either way.
        View root = inflater.inflate(R.layout.activity_chat_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChatSectionBinding bind(@NonNull View rootView) {
        // No id is assigned for the drawer because the drawer needs no lookup; every later lookup
        // assigns id first so the break can report the right one.
        int id;
        missingId: {
            // The root is not among its own children, so it is taken as it is.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.menu;
            ImageView menu = ViewBindings.findChildViewById(rootView, id);
            if (menu == null) {
                break missingId;
            }

            id = R.id.navNote;
            TextView navNote = ViewBindings.findChildViewById(rootView, id);
            if (navNote == null) {
                break missingId;
            }

            id = R.id.navProfile;
            ImageView navProfile = ViewBindings.findChildViewById(rootView, id);
            if (navProfile == null) {
                break missingId;
            }

            id = R.id.navigationView;
            // The NavigationView is a descendant of the drawer, so it is found by id like the
            // other children.
            NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
            if (navigationView == null) {
                break missingId;
            }

            id = R.id.notificationImg;
            ImageView notificationImg = ViewBindings.findChildViewById(rootView, id);
            if (notificationImg == null) {
                break missingId;
            }

            id = R.id.notificationNo;
            TextView notificationNo = ViewBindings.findChildViewById(rootView, id);
            if (notificationNo == null) {
                break missingId;
            }

            id = R.id.replace;
            FrameLayout replace = ViewBindings.findChildViewById(rootView, id);
            if (replace == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            // The pager is the last lookup, so getting past it means all nine views were found.
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // rootView is passed twice, as the root and as drawerLayout, so both fields refer to
            // the same DrawerLayout.
            return new ActivityChatSectionBinding((DrawerLayout) rootView, drawerLayout, menu,
                    navNote, navProfile, navigationView, notificationImg, notificationNo, replace,
                    tabLayout, viewPager);
        }
        // Only a failed lookup reaches here; a root that is not a DrawerLayout fails earlier with
        // a ClassCastException at the drawer cast instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
