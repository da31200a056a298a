// Stand-in for Firebase's FirebaseUser, written for this project.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseUser {
    final String uid = UUID.randomUUID().toString().replace("-", "");
    final String email;
    String password;
    String phone;

    FirebaseUser(String email, String phone) {
        this.email = email;
        this.phone = phone;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public Task<Void> updatePassword(String password) {
        // Always succeeds here; Firebase can reject a weak password or ask for a recent sign-in.
        this.password = password;
        return Tasks.forResult(null);
    }

    public Task<Void> updatePhoneNumber(PhoneAuthCredential credential) {
        if (!credential.valid()) return FirebaseAuth.fail(PhoneAuthCredential.INVALID);
        phone = credential.phone();
        return Tasks.forResult(null);
    }
}
