// Stand-in for Firebase's FirebaseAuth, written for this project: accounts are kept in memory.
package com.google.firebase.auth;

import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.util.ArrayList;
import java.util.List;

public class FirebaseAuth {
    static final FirebaseAuth instance = new FirebaseAuth();
    static final List<FirebaseUser> users = new ArrayList<>();
    FirebaseUser current;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return current;
    }

    public String getUid() {
        return current == null ? null : current.uid;
    }

    public void signOut() {
        current = null;
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(password)) return fail("Given String is empty or null");
        FirebaseUser u = find(email);
        if (u == null) return fail("There is no user record corresponding to this identifier. The user may have been deleted.");
        if (!u.password.equals(password)) return fail("The password is invalid or the user does not have a password.");
        return signIn(u);
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(password)) return fail("Given String is empty or null");
        if (find(email) != null) return fail("The email address is already in use by another account.");
        FirebaseUser u = new FirebaseUser(email, null);
        u.password = password;
        users.add(u);
        return signIn(u);
    }

    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        if (!credential.valid()) return fail(PhoneAuthCredential.INVALID);
        String phone = credential.phone();
        for (FirebaseUser u : users) if (phone.equals(u.phone)) return signIn(u);
        FirebaseUser u = new FirebaseUser(null, phone);
        users.add(u);
        return signIn(u);
    }

    static FirebaseUser find(String email) {
        for (FirebaseUser u : users) if (email.equalsIgnoreCase(u.email)) return u;
        return null;
    }

    /**
     * Sign-in finishes before this returns, with current set and the task already complete; real
     * Firebase Auth completes these tasks asynchronously.
     */
    Task<AuthResult> signIn(FirebaseUser u) {
        current = u;
        return Tasks.forResult(() -> u);
    }

    /**
     * Every failure is a plain FirebaseException here, where real Firebase Auth uses subclasses
     * such as FirebaseAuthUserCollisionException.
     */
    static <T> Task<T> fail(String message) {
        return Tasks.forException(new FirebaseException(message));
    }
}
