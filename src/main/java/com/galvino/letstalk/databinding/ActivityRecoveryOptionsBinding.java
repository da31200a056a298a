/*
 * Maps the activity_recovery_options layout, a LinearLayout root, to 13 typed child references.
 * Among them is a CountryCodePicker from the com.hbb20 library. Both inflate overloads inflate
 * R.layout.activity_recovery_options and pass the tree to bind. bind finds each child in order and
 * builds the binding only when every child is present; otherwise it throws with the missing id's
 * resource name. All state lives in final fields, which are set once and exposed directly.
 */
package com.galvino.letstalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.letstalk.R;
import com.hbb20.CountryCodePicker;

/** View binding for activity_recovery_options. */
public final class ActivityRecoveryOptionsBinding implements ViewBinding {
    /**
     * Holds the view passed to bind, cast to LinearLayout, and is what getRoot returns for
     * display.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView doItLater;

    @NonNull
    public final ImageView emailArrowImg;

    @NonNull
    public final EditText emailEditText;

    @NonNull
    public final LinearLayout emailLayout;

    @NonNull
    public final TextView emailTextView;

    @NonNull
    public final Button getOtp;

    @NonNull
    public final LinearLayout linearLayoutOfEmail;

    @NonNull
    public final LinearLayout linearLayoutOfPhone;

    /**
     * The class of this view comes from the com.hbb20 library, so that library's CountryCodePicker
     * must be the class used in the layout under login_countryCode.
     */
    @NonNull
    public final CountryCodePicker loginCountryCode;

    @NonNull
    public final ImageView phoneArrowImg;

    @NonNull
    public final LinearLayout phoneLayout;

    @NonNull
    public final EditText phoneNo;

    /**
     * Takes all 13 views in bind's lookup order. It is private, so instances come only from bind
     * after every null check has passed.
     */
    private ActivityRecoveryOptionsBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
            @NonNull TextView doItLater, @NonNull ImageView emailArrowImg,
            @NonNull EditText emailEditText, @NonNull LinearLayout emailLayout,
            @NonNull TextView emailTextView, @NonNull Button getOtp,
            @NonNull LinearLayout linearLayoutOfEmail, @NonNull LinearLayout linearLayoutOfPhone,
            @NonNull CountryCodePicker loginCountryCode, @NonNull ImageView phoneArrowImg,
            @NonNull LinearLayout phoneLayout, @NonNull EditText phoneNo) {
        this.rootView = rootView;
        this.back = back;
        this.doItLater = doItLater;
        this.emailArrowImg = emailArrowImg;
        this.emailEditText = emailEditText;
        this.emailLayout = emailLayout;
        this.emailTextView = emailTextView;
        this.getOtp = getOtp;
        this.linearLayoutOfEmail = linearLayoutOfEmail;
        this.linearLayoutOfPhone = linearLayoutOfPhone;
        this.loginCountryCode = loginCountryCode;
        this.phoneArrowImg = phoneArrowImg;
        this.phoneLayout = phoneLayout;
        this.phoneNo = phoneNo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRecoveryOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: no parent, nothing attached, so the root's layout_ attributes have no
        // container to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecoveryOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root itself; parent is passed
        // only so the root gets matching layout params.
        View root = inflater.inflate(R.layout.activity_recovery_options, parent, false);
        // Attaching happens after inflation and before binding, so a parent is required whenever
        // this flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecoveryOptionsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups stop at the first missing view, so the order here decides which id is
            // reported when several are absent.
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.doItLater;
            TextView doItLater = ViewBindings.findChildViewById(rootView, id);
            if (doItLater == null) {
                break missingId;
            }

            id = R.id.emailArrowImg;
            ImageView emailArrowImg = ViewBindings.findChildViewById(rootView, id);
            if (emailArrowImg == null) {
                break missingId;
            }

            id = R.id.emailEditText;
            EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
            if (emailEditText == null) {
                break missingId;
            }

            id = R.id.emailLayout;
            LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailLayout == null) {
                break missingId;
            }

            id = R.id.emailTextView;
            TextView emailTextView = ViewBindings.findChildViewById(rootView, id);
            if (emailTextView == null) {
                break missingId;
            }

            id = R.id.getOtp;
            Button getOtp = ViewBindings.findChildViewById(rootView, id);
            if (getOtp == null) {
                break missingId;
            }

            id = R.id.linearLayoutOfEmail;
            LinearLayout linearLayoutOfEmail = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutOfEmail == null) {
                break missingId;
            }

            id = R.id.linearLayoutOfPhone;
            LinearLayout linearLayoutOfPhone = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutOfPhone == null) {
                break missingId;
            }

            // The layout id login_countryCode contains an underscore, which is dropped to give the
            // field name loginCountryCode; the field name changes if the id is renamed.
            id = R.id.login_countryCode;
            CountryCodePicker loginCountryCode = ViewBindings.findChildViewById(rootView, id);
            if (loginCountryCode == null) {
                break missingId;
            }

            id = R.id.phoneArrowImg;
            ImageView phoneArrowImg = ViewBindings.findChildViewById(rootView, id);
            if (phoneArrowImg == null) {
                break missingId;
            }

            id = R.id.phoneLayout;
            LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneLayout == null) {
                break missingId;
            }

            id = R.id.phoneNo;
            EditText phoneNo = ViewBindings.findChildViewById(rootView, id);
            if (phoneNo == null) {
                break missingId;
            }

            // Reached only after all 13 lookups returned views; the cast throws ClassCastException
            // if the root is not a LinearLayout.
            return new ActivityRecoveryOptionsBinding((LinearLayout) rootView, back, doItLater,
                    emailArrowImg, emailEditText, emailLayout, emailTextView, getOtp,
                    linearLayoutOfEmail, linearLayoutOfPhone, loginCountryCode, phoneArrowImg,
                    phoneLayout, phoneNo);
        }
        // For example, with every view up to linearLayoutOfPhone present but login_countryCode
        // missing, the exception text ends in id/login_countryCode, and phoneArrowImg, phoneLayout
        // and phoneNo are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
