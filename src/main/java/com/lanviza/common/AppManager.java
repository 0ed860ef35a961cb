/*
 * Keeps one shared list of registered activities without duplicates, so code can finish every open
 * activity of one class or all of them. The three register methods are the same, and so are the
 * two exit methods.
 */
package com.lanviza.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The open activities, so that some can be closed by class and all of them on exit. */
public class AppManager {

    private static final AppManager instance = new AppManager();

    private final List<Activity> activities = new ArrayList<Activity>();

    public static AppManager getInstance() {
        return instance;
    }

    public void registerActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void addActivity(Activity activity) {
        registerActivity(activity);
    }

    public void register(Activity activity) {
        registerActivity(activity);
    }

    public void unregisterActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishActivity(Class<?> activityClass) {
        // Looping over a copy lets the list change during the loop; only an exact class match is
        // finished, never a subclass.
        for (Activity activity : new ArrayList<Activity>(activities)) {
            if (activity.getClass() == activityClass) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }

    public void exitApp() {
        List<Activity> open = new ArrayList<Activity>(activities);
        // The list is emptied before finishing, so unregister calls made while the activities
        // finish find nothing left to remove.
        activities.clear();
        for (Activity activity : open) {
            activity.finish();
        }
    }

    public void exit() {
        exitApp();
    }
}
