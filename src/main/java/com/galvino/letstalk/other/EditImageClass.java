package com.galvino.letstalk.other;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;

import com.galvino.letstalk.constructor.croppedResultConstructor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Bitmap helpers for EditImage. Files are kept in cache/images/ and shared through the FileProvider
 * of the given authority.
 */
public class EditImageClass {
    Context context;
    String authority;
    // The picked image saved upright; the crop screen reads it.
    Uri intermediateUri;

    public EditImageClass(Context context, String authority) {
        this.context = context;
        this.authority = authority;
    }

    public Bitmap loadFromUri(Uri uri) {
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(inputStream);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    // Scales the longer side to maxSize and keeps the aspect ratio.
    public Bitmap getResizedBitmap(Bitmap bitmap, int maxSize) {
        float ratio = (float) maxSize / Math.max(bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * ratio), Math.round(bitmap.getHeight() * ratio), true);
    }

    // Halves a too large image.
    public Bitmap resizeImage(Bitmap bitmap) {
        return Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, true);
    }

    // "R" turns 90 degrees clockwise, anything else 90 degrees anticlockwise.
    public Bitmap rotateBitmapImage(Bitmap bitmap, String direction) {
        return rotate(bitmap, direction.equals("R") ? 90 : -90);
    }

    // Turns the bitmap upright as the EXIF orientation of the image at uri says.
    public Bitmap setBitmapOrientation(Bitmap bitmap, Uri uri) {
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
            return rotate(bitmap, new ExifInterface(inputStream).getRotationDegrees());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    Bitmap rotate(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public Uri saveBitmapFileToIntermediateForOrientation(Uri uri) {
        intermediateUri = save(setBitmapOrientation(loadFromUri(uri), uri), "intermediate.jpg");
        return intermediateUri;
    }

    public Uri saveBitmapFileToIntermediateForGetBitmapUri(Bitmap bitmap) {
        return save(bitmap, "upload.jpg");
    }

    Uri save(Bitmap bitmap, String name) {
        File file = file(name);
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return FileProvider.getUriForFile(context, authority, file);
    }

    File file(String name) {
        File folder = new File(context.getCacheDir(), "images");
        folder.mkdirs();
        return new File(folder, name);
    }

    // The crop screen reads the intermediate image and writes its result to the returned Uri.
    public croppedResultConstructor onCropImage() {
        Uri result = FileProvider.getUriForFile(context, authority, file("cropped.jpg"));
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(intermediateUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, result);
        intent.setClipData(ClipData.newRawUri(null, result));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return new croppedResultConstructor(intent, result);
    }
}
