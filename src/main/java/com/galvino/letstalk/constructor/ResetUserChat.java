/*
 * Pairs a reset option string with a reset time string; the no-argument constructor leaves both
 * null, and neither value is checked or parsed anywhere here.
 */
package com.galvino.letstalk.constructor;

public class ResetUserChat {
    String resetOption;
    String resetTime;

    public ResetUserChat(){

    }

    public ResetUserChat(String resetOption, String resetTime) {
        this.resetOption = resetOption;
        this.resetTime = resetTime;
    }


    public String getResetOption() {
        return resetOption;
    }

    public void setResetOption(String resetOption) {
        this.resetOption = resetOption;
    }

    public String getResetTime() {
        return resetTime;
    }

    public void setResetTime(String resetTime) {
        this.resetTime = resetTime;
    }
}
