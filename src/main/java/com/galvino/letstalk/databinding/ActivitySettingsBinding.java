/*
 * Resolves the activity_settings layout, a LinearLayout root, into 11 typed children: nine
 * TextViews and two ImageViews. inflate creates the tree from R.layout.activity_settings and calls
 * bind. bind either produces a binding with every field non-null or throws a NullPointerException
 * naming the first id it could not find. Only getRoot and the public final fields are exposed; no
 * listeners or data are set here.
 */
package com.galvino.letstalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.letstalk.R;

/** View binding for activity_settings. */
public final class ActivitySettingsBinding implements ViewBinding {
    /**
     * The same view passed to bind, cast to LinearLayout; getRoot returns it without copying.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView aboutUs;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView changePassword;

    @NonNull
    public final TextView checkUpdate;

    @NonNull
    public final TextView help;

    @NonNull
    public final TextView logOut;

    @NonNull
    public final TextView recoveryEmail;

    @NonNull
    public final TextView share;

    @NonNull
    public final TextView showUsers;

    @NonNull
    public final TextView userName;

    @NonNull
    public final ImageView userProfileImage;

    /**
     * Private; bind calls it only after all 11 lookups have returned views, so no argument is
     * null.
     */
    private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutUs,
            @NonNull ImageView back, @NonNull TextView changePassword,
            @NonNull TextView checkUpdate, @NonNull TextView help, @NonNull TextView logOut,
            @NonNull TextView recoveryEmail, @NonNull TextView share, @NonNull TextView showUsers,
            @NonNull TextView userName, @NonNull ImageView userProfileImage) {
        this.rootView = rootView;
        this.aboutUs = aboutUs;
        this.back = back;
        this.changePassword = changePassword;
        this.checkUpdate = checkUpdate;
        this.help = help;
        this.logOut = logOut;
        this.recoveryEmail = recoveryEmail;
        this.share = share;
        this.showUsers = showUsers;
        this.userName = userName;
        this.userProfileImage = userProfileImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, leaving the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false ensures bind receives the layout root; the parent,
        // when given, only contributes layout params.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        // If this is true, parent must be non-null, or addView throws before any binding happens.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Views are checked in this order, and the first null ends the search, so later views
            // are not examined once one is missing.
            id = R.id.aboutUs;
            TextView aboutUs = ViewBindings.findChildViewById(rootView, id);
            if (aboutUs == null) {
                break missingId;
            }

            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.changePassword;
            TextView changePassword = ViewBindings.findChildViewById(rootView, id);
            if (changePassword == null) {
                break missingId;
            }

            id = R.id.checkUpdate;
            TextView checkUpdate = ViewBindings.findChildViewById(rootView, id);
            if (checkUpdate == null) {
                break missingId;
            }

            id = R.id.help;
            TextView help = ViewBindings.findChildViewById(rootView, id);
            if (help == null) {
                break missingId;
            }

            id = R.id.logOut;
            TextView logOut = ViewBindings.findChildViewById(rootView, id);
            if (logOut == null) {
                break missingId;
            }

            id = R.id.recoveryEmail;
            TextView recoveryEmail = ViewBindings.findChildViewById(rootView, id);
            if (recoveryEmail == null) {
                break missingId;
            }

            id = R.id.share;
            TextView share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            id = R.id.showUsers;
            TextView showUsers = ViewBindings.findChildViewById(rootView, id);
            if (showUsers == null) {
                break missingId;
            }

            id = R.id.userName;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            id = R.id.userProfileImage;
            ImageView userProfileImage = ViewBindings.findChildViewById(rootView, id);
            if (userProfileImage == null) {
                break missingId;
            }

            // Constructed only when every lookup above succeeded; a root that is not a
            // LinearLayout throws ClassCastException at this cast.
            return new ActivitySettingsBinding((LinearLayout) rootView, aboutUs, back,
                    changePassword, checkUpdate, help, logOut, recoveryEmail, share, showUsers,
                    userName, userProfileImage);
        }
        // For example, if aboutUs through logOut are found but recoveryEmail is missing, id equals
        // R.id.recoveryEmail and the message ends in id/recoveryEmail; share, showUsers, userName
        // and userProfileImage are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
