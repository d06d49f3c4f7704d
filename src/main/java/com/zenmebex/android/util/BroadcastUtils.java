/*
 * Sends an intent only to receivers registered with LocalBroadcastManager inside this app.
 */
package com.zenmebex.android.util;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class BroadcastUtils {

    public static void sendLocal(Context context, Intent intent) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
