/*
 * Builds typed references to the views of the activity_forget_email layout: a LinearLayout root
 * and four children. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * each child by id and either returns a binding with every field set or throws when one is absent.
 * bind can also be called on a tree inflated elsewhere, and the fields never change after
 * construction.
 */
package com.galvino.letstalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.letstalk.R;

/** View binding for activity_forget_email. */
public final class ActivityForgetEmailBinding implements ViewBinding {
    /**
     * Holds the same view that was passed to bind, cast to LinearLayout; getRoot returns it
     * unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView chatRecyclerView;

    @NonNull
    public final EditText email;

    @NonNull
    public final Button find;

    @NonNull
    public final TextView message;

    private ActivityForgetEmailBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView chatRecyclerView, @NonNull EditText email, @NonNull Button find,
            @NonNull TextView message) {
        this.rootView = rootView;
        this.chatRecyclerView = chatRecyclerView;
        this.email = email;
        this.find = find;
        this.message = message;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityForgetEmailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout_ attributes get no container to apply to, and the
        // view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityForgetEmailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent supply layout params while this
        // method decides on attaching, so inflate returns the layout root rather than the parent.
        View root = inflater.inflate(R.layout.activity_forget_email, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this call throws before bind
            // runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityForgetEmailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.chatRecyclerView;
            RecyclerView chatRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (chatRecyclerView == null) {
                break missingId;
            }

            id = R.id.email;
            EditText email = ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }

            id = R.id.find;
            Button find = ViewBindings.findChildViewById(rootView, id);
            if (find == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            return new ActivityForgetEmailBinding((LinearLayout) rootView, chatRecyclerView, email,
                    find, message);
        }
        // For example, if chatRecyclerView is found but email is not, id still holds R.id.email
        // here, so the message ends in id/email.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
