/*
 * Binds the change-password layout, with a ConstraintLayout root, to eleven final fields. These
 * are three TextInputEditText views and three TextInputLayout views, forgetPassword,
 * linearLayout2, a ProgressBar, textView and the upDate button. Both inflate overloads inflate
 * R.layout.activity_change_password and finish through bind. bind resolves every id under the root
 * and either returns a complete binding or throws.
 */
package com.galvino.letstalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.letstalk.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityChangePasswordBinding implements ViewBinding {
    /**
     * Private and returned by getRoot; its type matches the cast in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Edit texts and layouts are separate fields under their own ids, and bind checks each one on
     * its own.
     */
    @NonNull
    public final TextInputEditText conformPassword;

    @NonNull
    public final TextInputLayout conformPasswordLayout;

    @NonNull
    public final TextInputEditText currentPassword;

    @NonNull
    public final TextInputLayout currentPasswordLayout;

    @NonNull
    public final TextView forgetPassword;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final TextInputEditText newPassword;

    @NonNull
    public final TextInputLayout newPasswordLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView textView;

    @NonNull
    public final AppCompatButton upDate;

    /**
     * Private; bind is the only caller and passes the views in declaration order.
     */
    private ActivityChangePasswordBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextInputEditText conformPassword,
            @NonNull TextInputLayout conformPasswordLayout,
            @NonNull TextInputEditText currentPassword,
            @NonNull TextInputLayout currentPasswordLayout, @NonNull TextView forgetPassword,
            @NonNull LinearLayout linearLayout2, @NonNull TextInputEditText newPassword,
            @NonNull TextInputLayout newPasswordLayout, @NonNull ProgressBar progressBar,
            @NonNull TextView textView, @NonNull AppCompatButton upDate) {
        this.rootView = rootView;
        this.conformPassword = conformPassword;
        this.conformPasswordLayout = conformPasswordLayout;
        this.currentPassword = currentPassword;
        this.currentPasswordLayout = currentPasswordLayout;
        this.forgetPassword = forgetPassword;
        this.linearLayout2 = linearLayout2;
        this.newPassword = newPassword;
        this.newPasswordLayout = newPasswordLayout;
        this.progressBar = progressBar;
        this.textView = textView;
        this.upDate = upDate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attach, so the returned root is
        // detached and has no parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, while parent still shapes the root's layout
        // parameters; the manual addView below does the attach.
        View root = inflater.inflate(R.layout.activity_change_password, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView, so a
        // parent is required whenever attaching.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds all eleven ids. Lookups stop at the first miss, so a
     * layout lacking both newPassword and progressBar reports newPassword, which is checked
     * earlier.
     */
    @NonNull
    public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Setting id before each lookup keeps it equal to the id searched last, which is the
            // one reported if the block is left.
            id = R.id.conformPassword;
            // A null result means no view with this id exists under rootView; the break then skips
            // every later lookup.
            TextInputEditText conformPassword = ViewBindings.findChildViewById(rootView, id);
            if (conformPassword == null) {
                break missingId;
            }

            id = R.id.conformPasswordLayout;
            TextInputLayout conformPasswordLayout = ViewBindings.findChildViewById(rootView, id);
            if (conformPasswordLayout == null) {
                break missingId;
            }

            id = R.id.currentPassword;
            TextInputEditText currentPassword = ViewBindings.findChildViewById(rootView, id);
            if (currentPassword == null) {
                break missingId;
            }

            id = R.id.currentPasswordLayout;
            TextInputLayout currentPasswordLayout = ViewBindings.findChildViewById(rootView, id);
            if (currentPasswordLayout == null) {
                break missingId;
            }

            id = R.id.forgetPassword;
            TextView forgetPassword = ViewBindings.findChildViewById(rootView, id);
            if (forgetPassword == null) {
                break missingId;
            }

            id = R.id.linearLayout2;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = R.id.newPassword;
            TextInputEditText newPassword = ViewBindings.findChildViewById(rootView, id);
            if (newPassword == null) {
                break missingId;
            }

            id = R.id.newPasswordLayout;
            TextInputLayout newPasswordLayout = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordLayout == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.upDate;
            AppCompatButton upDate = ViewBindings.findChildViewById(rootView, id);
            if (upDate == null) {
                break missingId;
            }

            // Runs only after all eleven lookups succeed; the cast throws ClassCastException if
            // the root isn't a ConstraintLayout.
            return new ActivityChangePasswordBinding((ConstraintLayout) rootView, conformPassword,
                    conformPasswordLayout, currentPassword, currentPasswordLayout, forgetPassword,
                    linearLayout2, newPassword, newPasswordLayout, progressBar, textView, upDate);
        }
        // getResourceName turns the failing numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so a layout missing a required view fails when bound, not when a field is
        // used later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
