/*
 * Binds the about-developer layout to typed final fields, so callers reach its text views, cards,
 * layouts and image views without doing their own lookups. Both inflate overloads build the tree
 * from R.layout.activity_about_developer and finish through bind. bind looks up nineteen child
 * views by id and builds a binding only when every one is found. The root must be a ScrollView,
 * which getRoot returns.
 */
package com.galvino.letstalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.letstalk.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityAboutDeveloperBinding implements ViewBinding {
    /**
     * Top of the bound tree; the only field that isn't public, reached through getRoot.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Each public field is non-null once constructed, because bind refuses to build a binding if
     * any lookup came back empty.
     */
    @NonNull
    public final TextView aboutDeveloper;

    @NonNull
    public final TextView aboutHB;

    @NonNull
    public final CardView card4;

    @NonNull
    public final TextView developers;

    @NonNull
    public final TextView developersname;

    @NonNull
    public final LinearLayout expandablecard;

    @NonNull
    public final ShapeableImageView facebookdev1;

    @NonNull
    public final ShapeableImageView instadev1;

    @NonNull
    public final LinearLayout linear1;

    @NonNull
    public final ShapeableImageView linkedlndev1;

    @NonNull
    public final ShapeableImageView mail;

    @NonNull
    public final ShapeableImageView map;

    @NonNull
    public final LinearLayout morInfoLayout;

    @NonNull
    public final TextView moreInfo;

    @NonNull
    public final CardView name1;

    @NonNull
    public final LinearLayout name3;

    @NonNull
    public final ShapeableImageView phonedev1;

    @NonNull
    public final TextView textView;

    @NonNull
    public final ShapeableImageView twitterdev1;

    /**
     * Private, so instances come only from bind; arguments arrive in the order bind finds them.
     */
    private ActivityAboutDeveloperBinding(@NonNull ScrollView rootView, @NonNull TextView aboutDeveloper,
            @NonNull TextView aboutHB, @NonNull CardView card4, @NonNull TextView developers,
            @NonNull TextView developersname, @NonNull LinearLayout expandablecard,
            @NonNull ShapeableImageView facebookdev1, @NonNull ShapeableImageView instadev1,
            @NonNull LinearLayout linear1, @NonNull ShapeableImageView linkedlndev1,
            @NonNull ShapeableImageView mail, @NonNull ShapeableImageView map,
            @NonNull LinearLayout morInfoLayout, @NonNull TextView moreInfo, @NonNull CardView name1,
            @NonNull LinearLayout name3, @NonNull ShapeableImageView phonedev1,
            @NonNull TextView textView, @NonNull ShapeableImageView twitterdev1) {
        this.rootView = rootView;
        this.aboutDeveloper = aboutDeveloper;
        this.aboutHB = aboutHB;
        this.card4 = card4;
        this.developers = developers;
        this.developersname = developersname;
        this.expandablecard = expandablecard;
        this.facebookdev1 = facebookdev1;
        this.instadev1 = instadev1;
        this.linear1 = linear1;
        this.linkedlndev1 = linkedlndev1;
        this.mail = mail;
        this.map = map;
        this.morInfoLayout = morInfoLayout;
        this.moreInfo = moreInfo;
        this.name1 = name1;
        this.name3 = name3;
        this.phonedev1 = phonedev1;
        this.textView = textView;
        this.twitterdev1 = twitterdev1;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Returns the same ScrollView handed to the constructor on every call.
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is left
     * unattached for the caller to place.
     */
    @NonNull
    public static ActivityAboutDeveloperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutDeveloperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching: the inflater uses parent only for the root's layout
        // parameters, and the attach happens by hand below. bind then runs on the root in either
        // case.
        View root = inflater.inflate(R.layout.activity_about_developer, parent, false);
        // attachToParent true needs a non-null parent; with null, addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks views in field declaration order, so when several are missing the first in that order
     * is reported. For example, with both mail and map absent, the message names mail.
     */
    @NonNull
    public static ActivityAboutDeveloperBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // id is set before each lookup so that a break leaves it holding the id that failed,
            // which the exception below depends on.
            id = R.id.aboutDeveloper;
            // findChildViewById returns null instead of throwing when no view with this id sits
            // under rootView, so each field needs its own null check.
            TextView aboutDeveloper = ViewBindings.findChildViewById(rootView, id);
            if (aboutDeveloper == null) {
                break missingId;
            }

            id = R.id.aboutHB;
            TextView aboutHB = ViewBindings.findChildViewById(rootView, id);
            if (aboutHB == null) {
                break missingId;
            }

            id = R.id.card4;
            CardView card4 = ViewBindings.findChildViewById(rootView, id);
            if (card4 == null) {
                break missingId;
            }

            id = R.id.developers;
            TextView developers = ViewBindings.findChildViewById(rootView, id);
            if (developers == null) {
                break missingId;
            }

            id = R.id.developersname;
            TextView developersname = ViewBindings.findChildViewById(rootView, id);
            if (developersname == null) {
                break missingId;
            }

            id = R.id.expandablecard;
            LinearLayout expandablecard = ViewBindings.findChildViewById(rootView, id);
            if (expandablecard == null) {
                break missingId;
            }

            id = R.id.facebookdev1;
            ShapeableImageView facebookdev1 = ViewBindings.findChildViewById(rootView, id);
            if (facebookdev1 == null) {
                break missingId;
            }

            id = R.id.instadev1;
            ShapeableImageView instadev1 = ViewBindings.findChildViewById(rootView, id);
            if (instadev1 == null) {
                break missingId;
            }

            id = R.id.linear1;
            LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
            if (linear1 == null) {
                break missingId;
            }

            id = R.id.linkedlndev1;
            ShapeableImageView linkedlndev1 = ViewBindings.findChildViewById(rootView, id);
            if (linkedlndev1 == null) {
                break missingId;
            }

            id = R.id.mail;
            ShapeableImageView mail = ViewBindings.findChildViewById(rootView, id);
            if (mail == null) {
                break missingId;
            }

            id = R.id.map;
            ShapeableImageView map = ViewBindings.findChildViewById(rootView, id);
            if (map == null) {
                break missingId;
            }

            id = R.id.morInfoLayout;
            LinearLayout morInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (morInfoLayout == null) {
                break missingId;
            }

            id = R.id.moreInfo;
            TextView moreInfo = ViewBindings.findChildViewById(rootView, id);
            if (moreInfo == null) {
                break missingId;
            }

            id = R.id.name1;
            CardView name1 = ViewBindings.findChildViewById(rootView, id);
            if (name1 == null) {
                break missingId;
            }

            id = R.id.name3;
            LinearLayout name3 = ViewBindings.findChildViewById(rootView, id);
            if (name3 == null) {
                break missingId;
            }

            id = R.id.phonedev1;
            ShapeableImageView phonedev1 = ViewBindings.findChildViewById(rootView, id);
            if (phonedev1 == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.twitterdev1;
            ShapeableImageView twitterdev1 = ViewBindings.findChildViewById(rootView, id);
            if (twitterdev1 == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups succeed. The cast throws ClassCastException
            // if the tree's root is not a ScrollView, even though every child was found.
            return new ActivityAboutDeveloperBinding((ScrollView) rootView, aboutDeveloper, aboutHB,
                    card4, developers, developersname, expandablecard, facebookdev1, instadev1,
                    linear1, linkedlndev1, mail, map, morInfoLayout, moreInfo, name1, name3,
                    phonedev1, textView, twitterdev1);
        }
        // Turns the numeric id left by the break into its resource name, in package:type/entry
        // form, so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // As a NullPointerException this is unchecked, so a layout lacking a required view fails
        // at bind time rather than through a null field later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
