// Stand-in for Firebase's FirebaseDatabase, written for this project.
package com.google.firebase.database;

public class FirebaseDatabase {
    static final FirebaseDatabase instance = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }
}
