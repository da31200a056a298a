/*
 * Gives typed access to the activity_profile layout, whose root is a FrameLayout, through 21 child
 * references. inflate creates the tree from R.layout.activity_profile and passes it to bind. bind
 * resolves the children one by one in a fixed sequence; the first absent id aborts the whole bind
 * with a NullPointerException naming it. Because of this, every public field is guaranteed
 * non-null once an instance exists. The type mix covers ImageViews, RadioButtons, a RadioGroup, a
 * Spinner, two RecyclerViews, EditTexts, TextViews, Buttons and a LinearLayout. Each field must
 * match the class used in the layout, otherwise the lookup fails with a ClassCastException.
 */
package com.galvino.letstalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.letstalk.R;

/**
 * View binding for activity_profile; allowFriendsLayout is the friends picker laid over it.
 */
public final class ActivityProfileBinding implements ViewBinding {
    /**
     * The root here is a FrameLayout, not a LinearLayout, so bind's cast and getRoot's return type
     * both depend on the layout keeping a FrameLayout at its top.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView addImage;

    @NonNull
    public final RadioButton all;

    @NonNull
    public final RadioButton allFriends;

    @NonNull
    public final LinearLayout allowFriendsLayout;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView emptyText;

    /**
     * One of the two RecyclerView fields; the other is selectedFriendsListRecycler. Each gets only
     * a reference here, with no adapter or layout manager set.
     */
    @NonNull
    public final RecyclerView friendsListRecycler;

    @NonNull
    public final RadioGroup locationOptionsLayout;

    @NonNull
    public final RadioButton none;

    @NonNull
    public final TextView openLocationOptions;

    /**
     * Declared as Spinner, so the view with id reset must be a Spinner or a subclass in the
     * layout.
     */
    @NonNull
    public final Spinner reset;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final Button saveSelectedFD;

    @NonNull
    public final RadioButton selectedFriends;

    @NonNull
    public final RecyclerView selectedFriendsListRecycler;

    @NonNull
    public final EditText userNameEditText;

    @NonNull
    public final TextView userNameTextView;

    @NonNull
    public final ImageView userProfileImage;

    @NonNull
    public final EditText userStatusEditText;

    @NonNull
    public final TextView userStatusTextView;

    /**
     * The constructor is private and called only from bind, after each of the 21 views has been
     * found, so the field assignments below never receive null.
     */
    private ActivityProfileBinding(@NonNull FrameLayout rootView, @NonNull ImageView addImage,
            @NonNull RadioButton all, @NonNull RadioButton allFriends,
            @NonNull LinearLayout allowFriendsLayout, @NonNull ImageView back,
            @NonNull ImageView close, @NonNull TextView emptyText,
            @NonNull RecyclerView friendsListRecycler, @NonNull RadioGroup locationOptionsLayout,
            @NonNull RadioButton none, @NonNull TextView openLocationOptions,
            @NonNull Spinner reset, @NonNull Button saveButton, @NonNull Button saveSelectedFD,
            @NonNull RadioButton selectedFriends, @NonNull RecyclerView selectedFriendsListRecycler,
            @NonNull EditText userNameEditText, @NonNull TextView userNameTextView,
            @NonNull ImageView userProfileImage, @NonNull EditText userStatusEditText,
            @NonNull TextView userStatusTextView) {
        this.rootView = rootView;
        this.addImage = addImage;
        this.all = all;
        this.allFriends = allFriends;
        this.allowFriendsLayout = allowFriendsLayout;
        this.back = back;
        this.close = close;
        this.emptyText = emptyText;
        this.friendsListRecycler = friendsListRecycler;
        this.locationOptionsLayout = locationOptionsLayout;
        this.none = none;
        this.openLocationOptions = openLocationOptions;
        this.reset = reset;
        this.saveButton = saveButton;
        this.saveSelectedFD = saveSelectedFD;
        this.selectedFriends = selectedFriends;
        this.selectedFriendsListRecycler = selectedFriendsListRecycler;
        this.userNameEditText = userNameEditText;
        this.userNameTextView = userNameTextView;
        this.userProfileImage = userProfileImage;
        this.userStatusEditText = userStatusEditText;
        this.userStatusTextView = userStatusTextView;
    }

    /**
     * Overrides ViewBinding.getRoot with a narrower FrameLayout return type, so callers need no
     * cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the root FrameLayout receive layout params from it; attachToRoot is
        // kept false so the inflated root, not the parent, is what bind receives.
        View root = inflater.inflate(R.layout.activity_profile, parent, false);
        if (attachToParent) {
            // parent must be non-null here; a null parent with attachToParent true throws at
            // addView.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProfileBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so when the labeled block is left by a break, id is
        // the resource of the view that was not found.
        int id;
        missingId: {
            // The sequence matches the argument order of the constructor. A view added to the
            // layout needs its own lookup, null check and constructor slot, or it is never bound.
            id = R.id.addImage;
            ImageView addImage = ViewBindings.findChildViewById(rootView, id);
            if (addImage == null) {
                break missingId;
            }

            id = R.id.all;
            RadioButton all = ViewBindings.findChildViewById(rootView, id);
            if (all == null) {
                break missingId;
            }

            id = R.id.allFriends;
            RadioButton allFriends = ViewBindings.findChildViewById(rootView, id);
            if (allFriends == null) {
                break missingId;
            }

            id = R.id.allowFriendsLayout;
            LinearLayout allowFriendsLayout = ViewBindings.findChildViewById(rootView, id);
            if (allowFriendsLayout == null) {
                break missingId;
            }

            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.emptyText;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            // RecyclerView comes from androidx, so a layout using another RecyclerView class under
            // this id fails the lookup with a ClassCastException.
            id = R.id.friendsListRecycler;
            RecyclerView friendsListRecycler = ViewBindings.findChildViewById(rootView, id);
            if (friendsListRecycler == null) {
                break missingId;
            }

            id = R.id.locationOptionsLayout;
            RadioGroup locationOptionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (locationOptionsLayout == null) {
                break missingId;
            }

            id = R.id.none;
            RadioButton none = ViewBindings.findChildViewById(rootView, id);
            if (none == null) {
                break missingId;
            }

            id = R.id.openLocationOptions;
            TextView openLocationOptions = ViewBindings.findChildViewById(rootView, id);
            if (openLocationOptions == null) {
                break missingId;
            }

            id = R.id.reset;
            Spinner reset = ViewBindings.findChildViewById(rootView, id);
            if (reset == null) {
                break missingId;
            }

            id = R.id.saveButton;
            Button saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            // The field name keeps the id's mixed case exactly, including the trailing FD.
            id = R.id.saveSelectedFD;
            Button saveSelectedFD = ViewBindings.findChildViewById(rootView, id);
            if (saveSelectedFD == null) {
                break missingId;
            }

            id = R.id.selectedFriends;
            RadioButton selectedFriends = ViewBindings.findChildViewById(rootView, id);
            if (selectedFriends == null) {
                break missingId;
            }

            id = R.id.selectedFriendsListRecycler;
            RecyclerView selectedFriendsListRecycler = ViewBindings.findChildViewById(rootView, id);
            if (selectedFriendsListRecycler == null) {
                break missingId;
            }

            id = R.id.userNameEditText;
            EditText userNameEditText = ViewBindings.findChildViewById(rootView, id);
            if (userNameEditText == null) {
                break missingId;
            }

            id = R.id.userNameTextView;
            TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (userNameTextView == null) {
                break missingId;
            }

            id = R.id.userProfileImage;
            ImageView userProfileImage = ViewBindings.findChildViewById(rootView, id);
            if (userProfileImage == null) {
                break missingId;
            }

            id = R.id.userStatusEditText;
            EditText userStatusEditText = ViewBindings.findChildViewById(rootView, id);
            if (userStatusEditText == null) {
                break missingId;
            }

            id = R.id.userStatusTextView;
            TextView userStatusTextView = ViewBindings.findChildViewById(rootView, id);
            if (userStatusTextView == null) {
                break missingId;
            }

            // Reached only when all 21 lookups succeeded; a root that is not a FrameLayout fails
            // this cast with ClassCastException.
            return new ActivityProfileBinding((FrameLayout) rootView, addImage, all, allFriends,
                    allowFriendsLayout, back, close, emptyText, friendsListRecycler,
                    locationOptionsLayout, none, openLocationOptions, reset, saveButton,
                    saveSelectedFD, selectedFriends, selectedFriendsListRecycler, userNameEditText,
                    userNameTextView, userProfileImage, userStatusEditText, userStatusTextView);
        }
        // For example, if the first ten views exist but openLocationOptions does not, id is
        // R.id.openLocationOptions, the message ends in id/openLocationOptions, and the ten
        // lookups after it never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
