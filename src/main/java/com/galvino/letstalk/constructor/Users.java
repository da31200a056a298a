/*
 * Plain mutable holder for a user's seven string fields, each read and written through its getter
 * and setter with no checks.
 */
package com.galvino.letstalk.constructor;

/**
 * One Users/<uid> record. userId is not part of the stored value; readers copy the key into it.
 */
public class Users {
    String userName, email, password, userId, profilePic, status, locationStatus;

    /**
     * Leaves every field null; getters return null for anything not set.
     */
    public Users(){

    }

    /**
     * Fills only name, email and password; userId, profilePic, status and locationStatus stay null
     * until their setters run.
     */
    public Users(String userName, String email, String password) {
        this.userName = userName;
        this.email = email;
        this.password = password;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Null unless setUserId was called, because neither constructor assigns it.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLocationStatus() {
        return locationStatus;
    }

    public void setLocationStatus(String locationStatus) {
        this.locationStatus = locationStatus;
    }
}
