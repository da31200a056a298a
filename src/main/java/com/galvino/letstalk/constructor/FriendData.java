package com.galvino.letstalk.constructor;

/**
 * One friends/<id> entry: the friend's uid and whether this user may see the friend's location.
 */
public class FriendData {
    String id, locationStatus;

    public FriendData(){

    }

    public FriendData(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLocationStatus() {
        return locationStatus;
    }

    public void setLocationStatus(String locationStatus) {
        this.locationStatus = locationStatus;
    }
}
