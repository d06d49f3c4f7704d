package com.zenmebex.android.util;

import android.app.Activity;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;

/**
 * Provides a convenience wrapper so that a task may obtain
 * a typed reference via getActivity(). WeakReference is used,
 * thus it's possible that it returns null.
 */
public abstract class ActivityAsyncTask<T extends Activity, Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
    private final WeakReference<T> activityReference;

    public ActivityAsyncTask(T activity) {
        activityReference = new WeakReference<>(activity);
    }

    public T getActivity() {
        T activity = activityReference.get();
        if (activity != null && !activity.isFinishing()) {
            return activity;
        } else {
            return null;
        }
    }
}
