package com.zenmebex.android.util;

import android.os.AsyncTask;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import javax.annotation.Nullable;

/**
 * Provides a convenience wrapper so that a task may obtain
 * a typed reference via getFragment(). WeakReference is used,
 * thus it's possible that it returns null.
 */
public abstract class FragmentAsyncTask<T extends Fragment, Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
    WeakReference<T> fragmentReference;

    public FragmentAsyncTask(T fragment) {
        fragmentReference = new WeakReference<>(fragment);
    }

    @Nullable
    public T getFragment() {
        return fragmentReference.get();
    }

    @Nullable
    public FragmentActivity getActivity() {
        T fragment = getFragment();
        if (fragment != null) {
            return fragment.getActivity();
        }
        return null;
    }
}
