package com.fendatra.ecarwash.entity.event;

/**
 * EventBus event that asks a host screen to switch the child fragment it shows. LoginActivity
 * reads the phone number and SMS code for the registration page (code 1); HomeFragment reads only
 * the code (2, 3 or 4).
 */
public class HideShowFragmentEvent {

    private int showFragmentCode;
    private String phoneNum;
    private String smsCode;

    public int getShowFragmentCode() {
        return showFragmentCode;
    }

    public void setShowFragmentCode(int showFragmentCode) {
        this.showFragmentCode = showFragmentCode;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
