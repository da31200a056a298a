// Stand-in for Firebase's PhoneAuthCredential, written for this project.
package com.google.firebase.auth;

public class PhoneAuthCredential {
    static final String INVALID = "The sms verification code used to create the phone auth credential is invalid.";
    final String verificationId;
    final String code;

    PhoneAuthCredential(String verificationId, String code) {
        this.verificationId = verificationId;
        this.code = code;
    }

    String phone() {
        return PhoneAuthProvider.phones.get(verificationId);
    }

    /**
     * Checks the code here against PhoneAuthProvider.codes, unlike Firebase, which checks codes on
     * its servers.
     */
    boolean valid() {
        return code != null && code.equals(PhoneAuthProvider.codes.get(phone()));
    }
}
