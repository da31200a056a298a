/*
 * Gives typed access to the eight child views of activity_edit_image: the image itself and seven
 * other image views. The inflate overloads inflate the layout and pass the root to bind. bind
 * checks each id in order and builds the binding only when every one is found; otherwise it throws
 * a NullPointerException carrying the missing view's resource name. The fields are final and
 * public, so callers read the views directly and cannot swap them.
 */
package com.galvino.letstalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.letstalk.R;

/**
 * View binding for activity_edit_image: the picture and its edit buttons.
 */
public final class ActivityEditImageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView cropImage;

    @NonNull
    public final ImageView editImageView;

    @NonNull
    public final ImageView gallery;

    @NonNull
    public final ImageView leftRotate;

    @NonNull
    public final ImageView resetImage;

    @NonNull
    public final ImageView rightRotate;

    @NonNull
    public final ImageView save;

    /**
     * Only bind calls this, after all eight views are found, so no field is ever null.
     */
    private ActivityEditImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
            @NonNull ImageView cropImage, @NonNull ImageView editImageView,
            @NonNull ImageView gallery, @NonNull ImageView leftRotate,
            @NonNull ImageView resetImage, @NonNull ImageView rightRotate,
            @NonNull ImageView save) {
        this.rootView = rootView;
        this.back = back;
        this.cropImage = cropImage;
        this.editImageView = editImageView;
        this.gallery = gallery;
        this.leftRotate = leftRotate;
        this.resetImage = resetImage;
        this.rightRotate = rightRotate;
        this.save = save;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the returned root stands
        // alone.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false here is fixed; attaching is done below by addView so that bind always receives
        // the inflated root, not the parent.
        View root = inflater.inflate(R.layout.activity_edit_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditImageBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a null result breaks out with id still naming that view,
        // and later lookups are skipped.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.cropImage;
            ImageView cropImage = ViewBindings.findChildViewById(rootView, id);
            if (cropImage == null) {
                break missingId;
            }

            id = R.id.editImageView;
            ImageView editImageView = ViewBindings.findChildViewById(rootView, id);
            if (editImageView == null) {
                break missingId;
            }

            id = R.id.gallery;
            ImageView gallery = ViewBindings.findChildViewById(rootView, id);
            if (gallery == null) {
                break missingId;
            }

            id = R.id.leftRotate;
            ImageView leftRotate = ViewBindings.findChildViewById(rootView, id);
            if (leftRotate == null) {
                break missingId;
            }

            id = R.id.resetImage;
            ImageView resetImage = ViewBindings.findChildViewById(rootView, id);
            if (resetImage == null) {
                break missingId;
            }

            id = R.id.rightRotate;
            ImageView rightRotate = ViewBindings.findChildViewById(rootView, id);
            if (rightRotate == null) {
                break missingId;
            }

            id = R.id.save;
            ImageView save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }

            // The eight found views go in declaration order; the root is cast to LinearLayout,
            // which the layout's root must be.
            return new ActivityEditImageBinding((LinearLayout) rootView, back, cropImage,
                    editImageView, gallery, leftRotate, resetImage, rightRotate, save);
        }
        // Builds the error text from the id left by the break, for example
        // com.galvino.letstalk:id/cropImage when the crop button is absent from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
