/*
 * Holds typed references to the sign-in layout's root LinearLayout and to its email field,
 * password field, forgot-password text and sign-in button. inflate builds the view tree from
 * R.layout.activity_sign_in and passes it to bind. bind looks up each child by id in a fixed order
 * and builds the binding only when all four are found. The fields are final and set once in the
 * private constructor, so callers get an instance only through inflate or bind.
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

public final class ActivitySignInBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText email;

    @NonNull
    public final TextView forgetPassword;

    @NonNull
    public final EditText password;

    @NonNull
    public final Button signIn;

    private ActivitySignInBinding(@NonNull LinearLayout rootView, @NonNull EditText email,
            @NonNull TextView forgetPassword, @NonNull EditText password, @NonNull Button signIn) {
        this.rootView = rootView;
        this.email = email;
        this.forgetPassword = forgetPassword;
        this.password = password;
        this.signIn = signIn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and adding the view afterwards keeps the returned
        // root as the inflated view rather than the parent. When attachToParent is true, parent
        // must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySignInBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets each failed lookup break out with id still holding the id just
        // searched, so the exception below names the first missing view and later ids are not
        // checked.
        missingId: {
            id = R.id.email;
            EditText email = ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }

            id = R.id.forgetPassword;
            TextView forgetPassword = ViewBindings.findChildViewById(rootView, id);
            if (forgetPassword == null) {
                break missingId;
            }

            // The lookup uses the id spelled Password with a capital P, which has to match the
            // layout's id exactly.
            id = R.id.Password;
            EditText password = ViewBindings.findChildViewById(rootView, id);
            if (password == null) {
                break missingId;
            }

            id = R.id.signIn;
            Button signIn = ViewBindings.findChildViewById(rootView, id);
            if (signIn == null) {
                break missingId;
            }

            // The cast needs the given root to be a LinearLayout; any other root type throws
            // ClassCastException here, after all four children were found.
            return new ActivitySignInBinding((LinearLayout) rootView, email, forgetPassword, password,
                    signIn);
        }
        // getResourceName turns the numeric id into its readable package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
