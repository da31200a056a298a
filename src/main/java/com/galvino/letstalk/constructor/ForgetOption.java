/*
 * Plain holder of two recovery strings, read and written through its getters and setters; the
 * no-argument constructor leaves both null until set.
 */
package com.galvino.letstalk.constructor;

/**
 * The recovery choices stored under ForgetPasswordContent/<uid>.
 */
public class ForgetOption {
    String email, phoneNo;

    public ForgetOption(){

    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }
}
