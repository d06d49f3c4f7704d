package com.zenmebex.android.api;

import com.zenmebex.android.Application;

import java.io.IOException;
import java.net.URI;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Calls the gathering server, sending the identified visitor's token with each request.
 */
public class Endpoint {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Application application;

    public Endpoint(Application application) {
        this.application = application;
    }

    public Response get(URI uri) throws IOException {
        return execute(request(uri).get());
    }

    public Response post(URI uri, RequestBody body) throws IOException {
        return execute(request(uri).post(body));
    }

    public Response delete(URI uri, RequestBody body) throws IOException {
        return execute(request(uri).delete(body));
    }

    public Response multipartPost(URI uri, MultipartBody body) throws IOException {
        return execute(request(uri).post(body));
    }

    private Request.Builder request(URI uri) {
        Request.Builder builder = new Request.Builder().url(uri.toString()).header("Accept", "application/json");
        Application.Identification identification = application.getIdentification();
        if (identification.isAuthenticated()) {
            builder.header("Authorization", "Token " + identification.getToken());
        }
        return builder;
    }

    private Response execute(Request.Builder builder) throws IOException {
        return CLIENT.newCall(builder.build()).execute();
    }
}
