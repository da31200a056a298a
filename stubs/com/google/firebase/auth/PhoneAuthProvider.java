// Stand-in for Firebase's PhoneAuthProvider, written for this project: the "sent" codes are kept in memory.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PhoneAuthProvider {
    static final Map<String, String> codes = new HashMap<>(); // phone number -> last code sent
    static final Map<String, String> phones = new HashMap<>(); // verification id -> phone number

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        String phone = options.phone;
        String id = UUID.randomUUID().toString();
        Handler h = new Handler(Looper.getMainLooper());
        // Checked locally only: spaces and dashes are removed, then a plus and 6 to 15 digits
        // pass.
        if (phone == null || !phone.replaceAll("[ -]", "").matches("\\+\\d{6,15}")) {
            h.post(() -> options.callbacks.onVerificationFailed(new FirebaseException("The format of the phone number provided is incorrect.")));
            return;
        }
        codes.put(phone, String.format("%06d", new SecureRandom().nextInt(1000000)));
        phones.put(id, phone);
        // Success only ever calls onCodeSent; Firebase may instead call onVerificationCompleted on
        // instant verification.
        h.post(() -> options.callbacks.onCodeSent(id, new ForceResendingToken()));
    }

    public static PhoneAuthCredential getCredential(String verificationId, String code) {
        return new PhoneAuthCredential(verificationId, code);
    }

    // For tests: the code last sent to this number.
    public static String sentCodeFor(String phoneNumber) {
        return codes.get(phoneNumber);
    }

    public static class ForceResendingToken {
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);
    }
}
