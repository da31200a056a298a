// Stand-in for Firebase's StorageReference, written for this project: files are kept under the app's cache dir.
package com.google.firebase.storage;

import android.app.Application;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class StorageReference {
    final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String p) {
        return new StorageReference(path + "/" + p);
    }

    public UploadTask putFile(Uri uri) {
        File f = file();
        f.getParentFile().mkdirs();
        // Copies synchronously on the calling thread, unlike Firebase's background upload.
        try (InputStream in = app().getContentResolver().openInputStream(uri)) {
            Files.copy(in, f.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return new UploadTask(Tasks.forResult(new UploadTask.TaskSnapshot()));
        } catch (IOException e) {
            return new UploadTask(Tasks.forException(e));
        }
    }

    public Task<Uri> getDownloadUrl() {
        File f = file();
        // Gives a local file Uri, not the https URL Firebase returns.
        return f.exists() ? Tasks.forResult(Uri.fromFile(f)) : Tasks.forException(new FirebaseException("Object does not exist at location."));
    }

    File file() {
        return new File(app().getCacheDir(), "storage" + path);
    }

    static Application app() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
