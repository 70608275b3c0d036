package fendatra.com.networklibrary.entity;

/**
 * The user record of login and registration. It is only stored (Hawk "hawk_logindto"); nothing
 * reads its fields.
 */
public class UserRecordViewBean {
}
