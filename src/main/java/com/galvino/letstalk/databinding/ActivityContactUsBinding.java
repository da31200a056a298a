/*
 * Binds the three views of activity_contact_us, a text view, an edit text and a button, to final
 * fields under a LinearLayout root. Inflation always goes through bind. bind requires each of the
 * three ids to be present in the inflated tree and otherwise throws, naming the first absent one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.letstalk.R;

/** View binding for activity_contact_us. */
public final class ActivityContactUsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView adminContact;

    @NonNull
    public final EditText feedbackMessage;

    @NonNull
    public final Button send;

    private ActivityContactUsBinding(@NonNull LinearLayout rootView, @NonNull TextView adminContact,
            @NonNull EditText feedbackMessage, @NonNull Button send) {
        this.rootView = rootView;
        this.adminContact = adminContact;
        this.feedbackMessage = feedbackMessage;
        this.send = send;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached during inflation; it is added to parent afterwards only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityContactUsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.adminContact;
            TextView adminContact = ViewBindings.findChildViewById(rootView, id);
            if (adminContact == null) {
                break missingId;
            }

            id = R.id.feedbackMessage;
            EditText feedbackMessage = ViewBindings.findChildViewById(rootView, id);
            if (feedbackMessage == null) {
                break missingId;
            }

            id = R.id.send;
            Button send = ViewBindings.findChildViewById(rootView, id);
            if (send == null) {
                break missingId;
            }

            // Only reached after all three lookups found their views; the root must be a
            // LinearLayout for this cast to succeed.
            return new ActivityContactUsBinding((LinearLayout) rootView, adminContact,
                    feedbackMessage, send);
        }
        // id still holds whichever lookup broke out, for example R.id.feedbackMessage when that
        // view is absent, and its full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
