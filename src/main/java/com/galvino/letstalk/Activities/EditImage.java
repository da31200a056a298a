/*
 * Lets the user pick a gallery image, rotate, crop or reset it, and then upload it as their
 * profile picture. onCreate registers both result launchers and then opens the photo picker right
 * away. The picked bitmap is held twice: bitmapImage is the point that reset returns to, and
 * croppedImage is the working copy that rotate, crop and save read and replace. Saving writes the
 * working copy to an intermediate file and uploads that file to Firebase Storage under the user's
 * id. It then stores the download link in the Realtime Database, the cached user and the local
 * record before returning to Profile. The rotate, crop, reset and save buttons only show a toast
 * while croppedImage is null.
 */
package com.galvino.letstalk.Activities;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.galvino.letstalk.Database.ASH_db;
import com.galvino.letstalk.Database.SharedPreferences.SharedPreferencesHelper;
import com.galvino.letstalk.R;
import com.galvino.letstalk.constructor.Users;
import com.galvino.letstalk.constructor.croppedResultConstructor;
import com.galvino.letstalk.databinding.ActivityEditImageBinding;
import com.galvino.letstalk.other.EditImageClass;
import com.galvino.letstalk.other.services.LocationService;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.io.ByteArrayOutputStream;
import java.util.Objects;

public class EditImage extends AppCompatActivity {
    ActivityEditImageBinding binding;
    ProgressDialog progressDialog;
    FirebaseStorage storage;
    FirebaseAuth auth;
    FirebaseDatabase database;
    /**
     * Uri of the picked image; setImage reads its orientation from it, and the first crop press
     * copies it to an intermediate file.
     */
    Uri imageUri;
    /**
     * Reference bitmap that reset restores; it is replaced on each pick and again by setImage when
     * a large image is shrunk.
     */
    Bitmap bitmapImage;
    SharedPreferencesHelper helper;
    /**
     * Guards the one-time crop preparation for the current image; the picker callback sets it back
     * to false so a newly picked image is prepared again.
     */
    boolean checkImageSetUp = false;
    EditImageClass editImageClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        helper = new SharedPreferencesHelper(EditImage.this);
        editImageClass = new EditImageClass(EditImage.this,"com.galvino.letstalk");
        progressDialog = new ProgressDialog(EditImage.this);
        progressDialog.setTitle("Saving Image");
        progressDialog.setMessage("We are saving your Image, Please wait");
        storage = FirebaseStorage.getInstance();
        auth = FirebaseAuth.getInstance();
        database = FirebaseDatabase.getInstance();
        // Rotations build up on the working copy, because each press rotates the bitmap that the
        // previous press returned; reset is the only way back to the unrotated image.
        binding.rightRotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (croppedImage != null) {
                    croppedImage = editImageClass.rotateBitmapImage(croppedImage,"R");
                    binding.editImageView.setImageBitmap(croppedImage);
                } else {
                    Toast.makeText(EditImage.this, "Please select an image from your gallery", Toast.LENGTH_SHORT).show();
                }
            }
        });
        binding.leftRotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (croppedImage != null) {
                    croppedImage = editImageClass.rotateBitmapImage(croppedImage,"L");
                    binding.editImageView.setImageBitmap(croppedImage);

                } else {
                    Toast.makeText(EditImage.this, "Please select an image from your gallery", Toast.LENGTH_SHORT).show();
                }
            }
        });
        binding.cropImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (croppedImage != null) {
                    // The intermediate file is prepared only on the first crop press after a pick;
                    // later presses reuse it.
                    if (!checkImageSetUp) {
                        Toast.makeText(EditImage.this, "Please wait, we are doing set up to crop your image", Toast.LENGTH_LONG).show();
                        checkImageSetUp = true;
                        editImageClass.saveBitmapFileToIntermediateForOrientation(imageUri);
                    }
                    cropImage();
                } else {
                    Toast.makeText(EditImage.this, "Please select an image from your gallery", Toast.LENGTH_SHORT).show();
                }
            }
        });
        binding.resetImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (croppedImage != null) {
                    // Discards every rotation and crop by pointing the working copy back at the
                    // reference bitmap.
                    binding.editImageView.setImageBitmap(bitmapImage);
                    croppedImage = bitmapImage;
                } else {
                    Toast.makeText(EditImage.this, "Please select an image from your gallery", Toast.LENGTH_SHORT).show();
                }
            }
        });
        binding.gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reLaunch();
            }
        });
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        binding.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (croppedImage != null) {
                    ASH_db db = new ASH_db(EditImage.this,"metadata");
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // These quality-10 bytes are only stored locally through
                    // db.updateProfileDetails; the upload sends the file written from croppedImage
                    // a few lines below, not this array.
                    croppedImage.compress(Bitmap.CompressFormat.JPEG, 10, byteArrayOutputStream);
                    byte[] data = byteArrayOutputStream.toByteArray();
                    progressDialog.show();
                    StorageReference storageReference = storage.getReference().child("profile_pictures").child(Objects.requireNonNull(FirebaseAuth.getInstance().getUid()));

                    Uri uriCroppedImage = editImageClass.saveBitmapFileToIntermediateForGetBitmapUri(croppedImage);


                    // The dialog is already showing, so the offline branch has to dismiss it
                    // itself.
                    if (db.Connected(EditImage.this)) {

                        // A failed upload or link request closes the dialog and says so
                        OnFailureListener failed = e -> {
                            progressDialog.dismiss();
                            Toast.makeText(EditImage.this, "Image not uploaded, Please try again", Toast.LENGTH_SHORT).show();
                        };

                        // Three dependent steps: upload the file, then ask for its download link,
                        // then record the link; each step starts only after the previous one
                        // succeeds.
                        storageReference.putFile(uriCroppedImage).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                            @Override
                            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {

                                storageReference.getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                                    @Override
                                    public void onSuccess(Uri uri) {
                                        Toast.makeText(EditImage.this, "Image Uploaded", Toast.LENGTH_LONG).show();
                                        // The database write is not awaited, so the app moves on
                                        // to Profile whether or not it succeeds.
                                        database.getReference().child("Users").child(FirebaseAuth.getInstance().getUid()).child("profilePic").setValue(uri.toString());

                                        // The cached user is updated too, so screens that read
                                        // SharedPreferences see the new picture link without
                                        // fetching it again.
                                        Users user = helper.getCurrentUser();
                                        user.setProfilePic(uri.toString());
                                        helper.setCurrentUser(user);
                                        LocationService.updateUserLocationInfo(user);
                                        Intent intent = new Intent(getApplicationContext(), Profile.class);
                                        db.updateProfileDetails(data);
                                        // This screen is finished before Profile is started, so
                                        // back from Profile does not return here.
                                        finish();
                                        startActivity(intent);
                                        progressDialog.dismiss();
                                    }
                                }).addOnFailureListener(failed);
                            }
                        }).addOnFailureListener(failed);
                    } else {
                        progressDialog.dismiss();
                        Toast.makeText(EditImage.this, "Please connect your internet", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(EditImage.this, "Please select an image from your gallery", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Reads the cropped output from resultProvider, which cropImage sets before launching, and
        // scales it with getResizedBitmap at 800. Any result other than RESULT_OK leaves the
        // working copy unchanged.
        cropActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {

                Bitmap cropped = editImageClass.loadFromUri(resultProvider);

                croppedImage = editImageClass.getResizedBitmap(cropped, 800);
                binding.editImageView.setImageBitmap(croppedImage);
            }
        });

        // A null uri means the user left the picker, and then nothing changes. Otherwise the image
        // becomes both the reference and the working copy, and the crop preparation is marked as
        // needed again.
        pickMediaActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
            if (uri != null) {
                Toast.makeText(this, "Image has been selected", Toast.LENGTH_LONG).show();
                imageUri = uri;
                checkImageSetUp = false;
                Bitmap loadedImage = editImageClass.loadFromUri(uri);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // The full-quality JPEG is only used to measure the image's size; these bytes are
                // not kept.
                loadedImage.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                byte[] compressedImage = byteArrayOutputStream.toByteArray();

                bitmapImage = loadedImage;
                croppedImage = loadedImage;

                binding.editImageView.setImageBitmap(loadedImage);
                // For example, 2,000,000 bytes opens the dialog, while 1,500,000 bytes does not,
                // and that image is kept as loaded, with no shrinking or orientation step. The
                // dialog cannot be dismissed from outside: OK shrinks the image through setImage,
                // Change opens the picker again, and Cancel returns to Profile.
                if (compressedImage.length>1500000){
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("Your image size is very large\n We have to compress it otherwise" +
                                    "\n you can choose another image ")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,int id) {
                                    dialog.dismiss();
                                setImage(loadedImage);

                                }
                            })
                            .setNegativeButton("Change",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                            reLaunch();

                                        }
                                    }).setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    onBack();
                                }
                            });

                    AlertDialog alert = builder.create();
                    alert.setTitle("Alert");
                    alert.getWindow().getAttributes().windowAnimations=R.style.MyDialogAnimationToOpen;
                    alert.show();

                }

            }
        });
        // Both launchers must already be registered before this call, which is why they are set up
        // earlier in onCreate.
        pickMediaActivityResultLauncher.launch(new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
    }


    /**
     * Location the crop result is read from; it is only valid after cropImage has run.
     */
    Uri resultProvider;

    Bitmap croppedImage;
    /**
     * Stores the result location before launching, so the crop callback can read the output when
     * it returns.
     */
    private void cropImage() {
        croppedResultConstructor croppedResultConstructor= editImageClass.onCropImage();
        resultProvider=croppedResultConstructor.getResultProvider();
        cropActivityResultLauncher.launch(croppedResultConstructor.getBuildIntent());
    }
    ActivityResultLauncher<Intent> cropActivityResultLauncher;

    @Override
    public void onBackPressed() {
        onBack();
    }


    /**
     * Shrinks the image with resizeImage, scales it with getResizedBitmap at 800, and then applies
     * the orientation read from imageUri. Both the reference and the working copy become this
     * result, so reset afterwards returns to the shrunk image, not the original.
     */
    public void setImage(Bitmap loadedImage) {

        loadedImage = editImageClass.resizeImage(loadedImage);

        loadedImage = editImageClass.setBitmapOrientation(editImageClass.getResizedBitmap(loadedImage, 800), imageUri);

        bitmapImage = loadedImage;


        croppedImage = loadedImage;

        binding.editImageView.setImageBitmap(loadedImage);

    }

    /**
     * Opens the same image-only picker that onCreate opens; its result goes through the picker
     * callback again.
     */
    public void reLaunch() {
        pickMediaActivityResultLauncher.launch(new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
    }

    ActivityResultLauncher<PickVisualMediaRequest> pickMediaActivityResultLauncher;

    /**
     * Finishes this screen before starting Profile, so this screen does not stay on the back
     * stack.
     */
    public void onBack() {
        Intent intent = new Intent(getApplicationContext(), Profile.class);
        finish();
        startActivity(intent);
    }
}
