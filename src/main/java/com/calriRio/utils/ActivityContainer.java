package com.calriRio.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The live activities of the app (BaseActivity adds itself in onCreate and removes itself in
 * onDestroy), so that all of them can be finished at once.
 */
public class ActivityContainer {

    private static final ActivityContainer sInstance = new ActivityContainer();

    private final List<Activity> mActivities = new ArrayList<>();

    private ActivityContainer() {
    }

    public static ActivityContainer getInstance() {
        return sInstance;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    public void finishAllActivity() {
        // A copy, since finishing may reach removeActivity while this loop runs.
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        mActivities.clear();
    }
}
