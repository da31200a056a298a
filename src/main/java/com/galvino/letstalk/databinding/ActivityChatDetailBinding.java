/*
 * Turns an inflated activity_chat_detail view tree into typed references. Both inflate overloads
 * end in bind. bind looks up each required child by id in a fixed order and returns a binding
 * holding all eight views plus the root, or throws naming the first id it could not find. All
 * fields are final, so the references are fixed for the binding's life.
 */
package com.galvino.letstalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.letstalk.R;

/**
 * View binding for activity_chat_detail: the chat header, the message list and the input row.
 */
public final class ActivityChatDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final RecyclerView chatRecyclerView;

    @NonNull
    public final ImageView profileImage;

    @NonNull
    public final ImageView resources;

    @NonNull
    public final ImageView send;

    @NonNull
    public final EditText senderMessage;

    @NonNull
    public final ImageView shareLocation;

    @NonNull
    public final TextView userName;

    /**
     * Private so instances come only from bind, after every view has been found.
     */
    private ActivityChatDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
            @NonNull RecyclerView chatRecyclerView, @NonNull ImageView profileImage,
            @NonNull ImageView resources, @NonNull ImageView send, @NonNull EditText senderMessage,
            @NonNull ImageView shareLocation, @NonNull TextView userName) {
        this.rootView = rootView;
        this.back = back;
        this.chatRecyclerView = chatRecyclerView;
        this.profileImage = profileImage;
        this.resources = resources;
        this.send = send;
        this.senderMessage = senderMessage;
        this.shareLocation = shareLocation;
        this.userName = userName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChatDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is inflated without layout parameters from a parent and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChatDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the root afterwards only on request, so the parent
        // still supplies layout parameters while bind runs on the inflated root itself rather than
        // on the parent.
        View root = inflater.inflate(R.layout.activity_chat_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChatDetailBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it still holds the id that failed; for
        // example, if send is absent, id is R.id.send when the block is left.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.chatRecyclerView;
            RecyclerView chatRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (chatRecyclerView == null) {
                break missingId;
            }

            id = R.id.profile_image;
            ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
            if (profileImage == null) {
                break missingId;
            }

            id = R.id.resources;
            ImageView resources = ViewBindings.findChildViewById(rootView, id);
            if (resources == null) {
                break missingId;
            }

            id = R.id.send;
            ImageView send = ViewBindings.findChildViewById(rootView, id);
            if (send == null) {
                break missingId;
            }

            id = R.id.senderMessage;
            EditText senderMessage = ViewBindings.findChildViewById(rootView, id);
            if (senderMessage == null) {
                break missingId;
            }

            id = R.id.shareLocation;
            ImageView shareLocation = ViewBindings.findChildViewById(rootView, id);
            if (shareLocation == null) {
                break missingId;
            }

            id = R.id.userName;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed; the cast requires the layout's root to
            // be a LinearLayout, else a ClassCastException is thrown here.
            return new ActivityChatDetailBinding((LinearLayout) rootView, back, chatRecyclerView,
                    profileImage, resources, send, senderMessage, shareLocation, userName);
        }
        // getResourceName gives the full package:type/entry name, for example
        // com.galvino.letstalk:id/send, so the message says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
