/*
 * Binds the activity_forget_password layout, a LinearLayout root, to eight typed child references.
 * The inflate overloads inflate R.layout.activity_forget_password and funnel into bind, the single
 * place where views are resolved and checked. bind either returns a binding whose eight public
 * fields are all non-null or throws naming the first id it could not find. Callers use getRoot to
 * obtain the view to display, and the public fields to reach individual widgets.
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

/** View binding for activity_forget_password. */
public final class ActivityForgetPasswordBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts it to LinearLayout, so a tree with a different root type
     * fails with ClassCastException after all eight lookups succeed.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout chooseForgetOptionLayout;

    @NonNull
    public final EditText email;

    @NonNull
    public final TextView emailForgetOption;

    @NonNull
    public final TextView forgetEmail;

    @NonNull
    public final LinearLayout getEmailLayout;

    @NonNull
    public final TextView mEmail;

    @NonNull
    public final TextView phoneForgetOption;

    @NonNull
    public final Button submit;

    /**
     * Private, so bind is the only way to build an instance; by then every argument has already
     * passed its null check.
     */
    private ActivityForgetPasswordBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout chooseForgetOptionLayout, @NonNull EditText email,
            @NonNull TextView emailForgetOption, @NonNull TextView forgetEmail,
            @NonNull LinearLayout getEmailLayout, @NonNull TextView mEmail,
            @NonNull TextView phoneForgetOption, @NonNull Button submit) {
        this.rootView = rootView;
        this.chooseForgetOptionLayout = chooseForgetOptionLayout;
        this.email = email;
        this.emailForgetOption = emailForgetOption;
        this.forgetEmail = forgetEmail;
        this.getEmailLayout = getEmailLayout;
        this.mEmail = mEmail;
        this.phoneForgetOption = phoneForgetOption;
        this.submit = submit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching; the caller is left to place
        // getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false; attaching is done separately below so that bind
        // always receives the inflated layout root.
        View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
        if (attachToParent) {
            // Attaches only after inflation; a null parent with attachToParent true throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run in this fixed order, and the first failure stops the rest, so only one
            // missing id is ever reported even if several are absent.
            id = R.id.chooseForgetOptionLayout;
            LinearLayout chooseForgetOptionLayout = ViewBindings.findChildViewById(rootView, id);
            if (chooseForgetOptionLayout == null) {
                break missingId;
            }

            id = R.id.email;
            EditText email = ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }

            id = R.id.emailForgetOption;
            TextView emailForgetOption = ViewBindings.findChildViewById(rootView, id);
            if (emailForgetOption == null) {
                break missingId;
            }

            id = R.id.forgetEmail;
            TextView forgetEmail = ViewBindings.findChildViewById(rootView, id);
            if (forgetEmail == null) {
                break missingId;
            }

            id = R.id.getEmailLayout;
            LinearLayout getEmailLayout = ViewBindings.findChildViewById(rootView, id);
            if (getEmailLayout == null) {
                break missingId;
            }

            id = R.id.mEmail;
            TextView mEmail = ViewBindings.findChildViewById(rootView, id);
            if (mEmail == null) {
                break missingId;
            }

            id = R.id.phoneForgetOption;
            TextView phoneForgetOption = ViewBindings.findChildViewById(rootView, id);
            if (phoneForgetOption == null) {
                break missingId;
            }

            id = R.id.submit;
            Button submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned views, which is what lets every field
            // carry @NonNull.
            return new ActivityForgetPasswordBinding((LinearLayout) rootView,
                    chooseForgetOptionLayout, email, emailForgetOption, forgetEmail, getEmailLayout,
                    mEmail, phoneForgetOption, submit);
        }
        // For example, with getEmailLayout absent but the four earlier views present, id equals
        // R.id.getEmailLayout and the exception text ends in id/getEmailLayout; later views such
        // as mEmail are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
