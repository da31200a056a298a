/*
 * Holds one message's fields as plain strings; the four-argument constructor fills what a sender
 * supplies and leaves messageId null.
 */
package com.galvino.letstalk.constructor;

/**
 * One chat message. messageId is the push key, copied in after reading.
 */
public class MessageModel {
    String senderId, message, time, timePicker, messageId;

    /**
     * Leaves every field null for the setters to fill.
     */
    public MessageModel(){

    }

    /**
     * time and timePicker are stored as given; nothing here checks or parses them.
     */
    public MessageModel(String senderId, String message, String time, String timePicker) {
        this.senderId = senderId;
        this.message = message;
        this.time = time;
        this.timePicker = timePicker;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTimePicker() {
        return timePicker;
    }

    public void setTimePicker(String timePicker) {
        this.timePicker = timePicker;
    }

    public String getMessageId() {
        return messageId;
    }

    /**
     * Neither constructor sets messageId, so it is null until this runs.
     */
    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}
