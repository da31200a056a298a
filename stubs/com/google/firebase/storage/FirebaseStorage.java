// Stand-in for Firebase's FirebaseStorage, written for this project.
package com.google.firebase.storage;

public class FirebaseStorage {
    static final FirebaseStorage instance = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }
}
