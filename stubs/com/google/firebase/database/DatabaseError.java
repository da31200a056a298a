// Stand-in for Firebase's DatabaseError, written for this project.
package com.google.firebase.database;

public class DatabaseError {
    String message;

    public String getMessage() {
        return message;
    }
}
