/*
 * Plain holder for the values of the submit-information form, with one string getter and setter
 * pair for each field. No value is checked or trimmed here: each field starts null and takes any
 * string, including an empty one, so a form that must reject blanks has to do so before calling
 * the setters.
 */
package com.fendatra.ecarwash.entity.params;

/**
 * 提交资料请求参数
 */
public class SubmissionInformationParams {

    private String submitterName;//提交人姓名
    private String submitterPhone;//提交人手机号
    private String smsCode;//短信验证码
    private String submitterAddress;//提交人地址
    private String photoUrls;//身份证照片地址，多张以逗号分隔
    private String emergencyContactName;//紧急联系人姓名
    private String emergencyContactRelations;//紧急联系人关系
    private String emergencyContactPhone;//紧急联系人手机号

    public String getSubmitterName() {
        return submitterName;
    }

    /**
     * Stored exactly as given; an empty name is kept unchanged.
     */
    public void setSubmitterName(String submitterName) {
        this.submitterName = submitterName;
    }

    public String getSubmitterPhone() {
        return submitterPhone;
    }

    public void setSubmitterPhone(String submitterPhone) {
        this.submitterPhone = submitterPhone;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public String getSubmitterAddress() {
        return submitterAddress;
    }

    public void setSubmitterAddress(String submitterAddress) {
        this.submitterAddress = submitterAddress;
    }

    public String getPhotoUrls() {
        return photoUrls;
    }

    /**
     * Expects the addresses already joined; this class does not split or join them, so two photos
     * are one string with one comma between them.
     */
    public void setPhotoUrls(String photoUrls) {
        this.photoUrls = photoUrls;
    }

    public String getEmergencyContactName() {
        return emergencyContactName;
    }

    public void setEmergencyContactName(String emergencyContactName) {
        this.emergencyContactName = emergencyContactName;
    }

    public String getEmergencyContactRelations() {
        return emergencyContactRelations;
    }

    public void setEmergencyContactRelations(String emergencyContactRelations) {
        this.emergencyContactRelations = emergencyContactRelations;
    }

    public String getEmergencyContactPhone() {
        return emergencyContactPhone;
    }

    /**
     * Like the submitter's phone, any string is accepted and stays null until set.
     */
    public void setEmergencyContactPhone(String emergencyContactPhone) {
        this.emergencyContactPhone = emergencyContactPhone;
    }
}
