/*
 * Keeps one process-wide list of activities in a static singleton created when the class loads.
 * Callers add and remove entries, and removing an activity that is not listed leaves the list
 * unchanged.
 */
package com.obvolia.milumilan.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开的Activity列表
 */
public class ActivityStack {
    private static ActivityStack instance = new ActivityStack();
    private List<Activity> activities = new ArrayList<>();

    private ActivityStack() {

    }

    public static ActivityStack getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
