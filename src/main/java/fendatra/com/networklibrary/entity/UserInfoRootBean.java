/*
 * Payload returned by login and registration, holding a user record and a sid string;
 * MyHeaderInfoUtil sends a stored sid as the JSESSIONID cookie.
 */
package fendatra.com.networklibrary.entity;

public class UserInfoRootBean {


    private UserRecordViewBean userRecordView;
    private String sid;

    public UserRecordViewBean getUserRecordView() {
        return userRecordView;
    }

    public void setUserRecordView(UserRecordViewBean userRecordView) {
        this.userRecordView = userRecordView;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }


}
