/*
 * Serializes any object to JSON with one shared Gson instance and wraps the text as an OkHttp
 * request body through JsonRequestBody.
 */
package com.zenmebex.android.api;

import com.google.gson.Gson;

import okhttp3.RequestBody;

public class GsonRequestBody {

    private static final Gson GSON = new Gson();

    public static RequestBody createFromObject(Object object) {
        return JsonRequestBody.create(GSON.toJson(object));
    }
}
