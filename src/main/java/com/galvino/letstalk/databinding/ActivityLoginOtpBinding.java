/*
 * Resolves the activity_login_otp layout into a LinearLayout root plus four typed children.
 * inflate builds the tree from R.layout.activity_login_otp and defers to bind. bind checks each
 * child in turn and throws a NullPointerException carrying the resource name of the first one
 * missing. The resulting object only hands out these references and holds no other state.
 */
package com.galvino.letstalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.letstalk.R;

/**
 * Every field is final and set once in the private constructor, which only bind calls after
 * confirming each view exists.
 */
public final class ActivityLoginOtpBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button loginNextBtn;

    @NonNull
    public final EditText loginOtp;

    @NonNull
    public final ProgressBar loginProgressBar;

    @NonNull
    public final TextView resendOtpTextview;

    private ActivityLoginOtpBinding(@NonNull LinearLayout rootView, @NonNull Button loginNextBtn,
            @NonNull EditText loginOtp, @NonNull ProgressBar loginProgressBar,
            @NonNull TextView resendOtpTextview) {
        this.rootView = rootView;
        this.loginNextBtn = loginNextBtn;
        this.loginOtp = loginOtp;
        this.loginProgressBar = loginProgressBar;
        this.resendOtpTextview = resendOtpTextview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginOtpBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves the root detached for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginOtpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attaching is left to the explicit addView
        // below.
        View root = inflater.inflate(R.layout.activity_login_otp, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginOtpBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so after a break it holds exactly the id that
        // failed; the labeled block is left early on the first null.
        int id;
        missingId: {
            // Ids written with underscores map to camelCase fields, as login_next_btn becomes
            // loginNextBtn, so renaming an id in the layout renames the field.
            id = R.id.login_next_btn;
            Button loginNextBtn = ViewBindings.findChildViewById(rootView, id);
            if (loginNextBtn == null) {
                break missingId;
            }

            id = R.id.login_otp;
            EditText loginOtp = ViewBindings.findChildViewById(rootView, id);
            if (loginOtp == null) {
                break missingId;
            }

            id = R.id.login_progress_bar;
            ProgressBar loginProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (loginProgressBar == null) {
                break missingId;
            }

            id = R.id.resend_otp_textview;
            TextView resendOtpTextview = ViewBindings.findChildViewById(rootView, id);
            if (resendOtpTextview == null) {
                break missingId;
            }

            return new ActivityLoginOtpBinding((LinearLayout) rootView, loginNextBtn, loginOtp,
                    loginProgressBar, resendOtpTextview);
        }
        // For example, if loginOtp is found but login_progress_bar is missing, the thrown message
        // ends in id/login_progress_bar, and resend_otp_textview is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
