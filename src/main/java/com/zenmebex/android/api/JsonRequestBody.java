/*
 * Wraps a JSON string as an OkHttp request body whose media type is application/json with the
 * UTF-8 charset.
 */
package com.zenmebex.android.api;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class JsonRequestBody {

    public static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    public static RequestBody create(String json) {
        return RequestBody.create(json, JSON);
    }
}
