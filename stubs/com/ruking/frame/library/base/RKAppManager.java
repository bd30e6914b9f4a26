// Stand-in for the RK frame library (com.ruking.frame.library, not served here): the stack of open
// activities, so that one can be finished from another screen.
package com.ruking.frame.library.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class RKAppManager {

    private static final RKAppManager INSTANCE = new RKAppManager();
    private final List<Activity> activities = new ArrayList<>();

    private RKAppManager() {
    }

    public static RKAppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == cls) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }
}
