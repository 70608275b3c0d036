package com.calriRio.base.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Root of the app's activities: an AppCompatActivity, so screens get the support fragment
 * manager and the AppCompat theme.
 */
public abstract class BasePermissionActivity extends AppCompatActivity {
}
