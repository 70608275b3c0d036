/*
 * Holds the registration form values as given and performs no checks. For example, pwd and
 * pwdAgain are stored even when they differ.
 */
package fendatra.com.networklibrary.entity.params;

/**
 * What the registration screens hand RegistrationPresenter.
 */
public class RegisterParams {

    private String phone;
    /**
     * Kept as text, so leading zeros in the code survive.
     */
    private String smsCode;
    private String pwd;
    private String pwdAgain;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getPwdAgain() {
        return pwdAgain;
    }

    public void setPwdAgain(String pwdAgain) {
        this.pwdAgain = pwdAgain;
    }
}
