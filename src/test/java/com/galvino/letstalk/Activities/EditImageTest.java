/*
 * Robolectric test that walks EditImage through picking, rotating, resetting, cropping and saving
 * a profile picture, using native graphics so bitmaps are really decoded, scaled and compressed.
 * Each pick is simulated by answering the activity's pending startActivityForResult with a file
 * Uri. The crop screen is simulated by writing a bitmap to the output Uri carried in the crop
 * intent. The save steps check that a failed upload is reported, then check the database, the
 * cached user and the local database after a successful one.
 */
package com.galvino.letstalk.Activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.appcompat.app.AlertDialog;
import androidx.exifinterface.media.ExifInterface;

import com.galvino.letstalk.Database.ASH_db;
import com.galvino.letstalk.Database.SharedPreferences.SharedPreferencesHelper;
import com.galvino.letstalk.constructor.Users;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Random;

// Pick, rotate, reset, crop and save the profile picture.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditImageTest {
    Application app = RuntimeEnvironment.getApplication();

    /**
     * Reads the bitmap shown in the edit image view; the drawable there is expected to be a
     * BitmapDrawable.
     */
    Bitmap shown(EditImage activity) {
        return ((BitmapDrawable) activity.binding.editImageView.getDrawable()).getBitmap();
    }

    /**
     * Answers the most recent startActivityForResult with RESULT_OK and a data Uri, as a picker
     * would. getNextStartedActivityForResult removes that request, so each pick needs a new one.
     */
    void pick(ShadowActivity shadow, Uri uri) {
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    @Test
    public void editAndSavePicture() throws Exception {
        FirebaseDatabase.getInstance().getReference().removeValue();
        FirebaseAuth auth = FirebaseAuth.getInstance();
        String email = "pic" + System.nanoTime() + "@x.com";
        auth.createUserWithEmailAndPassword(email, "secret1");
        Users me = new Users("Pic User", email, "secret1");
        // The id comes from Auth, so the cached user matches the storage and database paths keyed
        // by getUid.
        me.setUserId(auth.getUid());
        new SharedPreferencesHelper(app).setCurrentUser(me);

        // A noisy 1200x1000 picture taken sideways is too large: OK shrinks it and turns it upright.
        int[] noise = new int[1200 * 1000];
        Random random = new Random(1);
        // Seeded random pixels give a reproducible image that compresses poorly, keeping the JPEG
        // large; OR-ing with 0xff000000 makes every pixel opaque.
        for (int i = 0; i < noise.length; i++) noise[i] = random.nextInt() | 0xff000000;
        File large = new File(app.getCacheDir(), "large.jpg");
        try (OutputStream out = new FileOutputStream(large)) {
            Bitmap.createBitmap(noise, 1200, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        ExifInterface exif = new ExifInterface(large.getPath());
        // EXIF orientation 6 means the image must be turned 90 degrees clockwise to stand upright,
        // which swaps width and height.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
        exif.saveAttributes();
        EditImage activity = Robolectric.buildActivity(EditImage.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        pick(shadow, Uri.fromFile(large));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // Upright, 1200x1000 becomes 1000x1200; scaling the longer side to 800 gives a ratio of
        // 800/1200, so the width is 1000 × 0.6667 = 666.67, rounded to 667.
        assertEquals(667, shown(activity).getWidth());
        assertEquals(800, shown(activity).getHeight());

        // Another 40x20 picture from the gallery: rotate right, reset.
        File small = new File(app.getCacheDir(), "small.jpg");
        try (OutputStream out = new FileOutputStream(small)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        activity.binding.gallery.performClick();
        pick(shadow, Uri.fromFile(small));
        assertEquals(40, shown(activity).getWidth());
        activity.binding.rightRotate.performClick();
        // Turning 40x20 by 90 degrees gives 20x40; reset must bring back the picked 40 pixel
        // width.
        assertEquals(20, shown(activity).getWidth());
        activity.binding.resetImage.performClick();
        assertEquals(40, shown(activity).getWidth());

        // Crop: the crop screen writes a 30x30 result, which is shown scaled to 800.
        activity.binding.cropImage.performClick();
        // The crop request is read from the pending results, so the test can answer it as the crop
        // screen.
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // Writing a 30x30 JPEG to the Uri in EXTRA_OUTPUT does the crop screen's work before the
        // result is delivered.
        try (OutputStream out = app.getContentResolver().openOutputStream(crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        shadow.receiveResult(crop, Activity.RESULT_OK, null);
        // A square 30x30 result scaled so its longer side is 800 comes out 800 wide.
        assertEquals(800, shown(activity).getWidth());

        // A failed upload closes the dialog and says so.
        File blocked = new File(app.getCacheDir(), "storage/profile_pictures/" + auth.getUid() + "/blocked");
        // Creating this directory under the user's picture path is what makes the first save fail,
        // as the following assertions expect.
        blocked.mkdirs();
        activity.binding.save.performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(activity.progressDialog.isShowing());
        assertEquals("Image not uploaded, Please try again", ShadowToast.getTextOfLatestToast());
        // Deleting the directory and then its now empty uid parent clears the path so the next
        // save can succeed.
        blocked.delete();
        blocked.getParentFile().delete();

        // Save uploads it and writes profilePic, the cached user and the local copy, then Profile.
        activity.binding.save.performClick();
        shadowOf(getMainLooper()).idle();
        String[] pic = new String[1];
        FirebaseDatabase.getInstance().getReference().child("Users").child(auth.getUid()).child("profilePic")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    public void onDataChange(DataSnapshot snapshot) { pic[0] = snapshot.getValue(String.class); }
                    public void onCancelled(DatabaseError error) { }
                });
        shadowOf(getMainLooper()).idle();
        // The stored profilePic must be the file Uri of the user's picture path under the cache
        // directory, and the cached user must hold the same value.
        assertEquals(Uri.fromFile(new File(app.getCacheDir(), "storage/profile_pictures/" + auth.getUid())).toString(), pic[0]);
        assertEquals(pic[0], new SharedPreferencesHelper(app).getCurrentUser().getProfilePic());
        assertNotNull(new ASH_db(app, "metadata").getProfilePic());
        assertEquals(Profile.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
