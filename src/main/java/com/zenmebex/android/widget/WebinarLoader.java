/*
 * Sends signed GET requests through one shared OkHttp client with a 10-second connect timeout and
 * a 30-second read timeout. getInstance creates a single shared loader on first use. asyncRequest
 * builds the request, adds the HMAC-SHA256 Authorization header from authorizationHeader, enqueues
 * it and returns the Call so callers can cancel it.
 */
package com.zenmebex.android.widget;

import android.content.Context;
import android.net.Uri;

import com.zenmebex.android.util.CryptoUtils;
import com.zenmebex.android.util.DateFormats;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class WebinarLoader {

    public static final String LOG_TAG = "org.example.conference.WebinarLoader";

    private OkHttpClient client;
    private static WebinarLoader instance;

    public static WebinarLoader getInstance(Context context) {
        if( instance == null )
            instance = new WebinarLoader(context);
        return instance;
    }

    /**
     * The context is accepted but not used.
     */
    public WebinarLoader(Context context) {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);

        client = builder.build();
    }


    public Call asyncRequest(String url, String secret, final Callback callback) {
        String authorization = authorizationHeader(url,secret);

        Request request = new Request.Builder()
                .header("Accept-Version", "v1.0")
                .header("Accept", "application/json")
                .header("Content-Type", "application/json")
                .header("Authorization", authorization)
                .url(url)
                .build();


        Call call = client.newCall(request);
        call.enqueue(callback);
        return call;
    }

    /**
     * Signs the text "GET <path> <date>" plus two newlines with the secret, and sends the same
     * date as Timestamp so the server can rebuild the signed text. Only the URL path is signed:
     * for path /feeds/a with query ?x=1, only /feeds/a enters the signature. If signing throws,
     * the stack trace is printed and the header is still built with an empty Signature.
     */
    String authorizationHeader(String feedUrl, String secret) {
        String relativePath = Uri.parse(feedUrl).getPath();
        String date = DateFormats.getServerFormat().format(new Date());

        String signatureString = String.format("GET %s %s\n\n", relativePath, date);
        String signature = "";
        try {
            signature = CryptoUtils.hmacSha256(signatureString, secret);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
        return String.format("HMAC-SHA256 Signature=%s, Timestamp=%s", signature, date);
    }
}
