/*
 * Posts a JSON chat request to ChatConfig's chat base URL over HttpURLConnection and builds a
 * BaseResponse from the reply's success, message and data fields. sendChat wraps the blocking post
 * in an Observable, and getInstance hands out one shared instance.
 */
package com.welvavik.pressure.bp.repository;

import com.vegoo.common.http.beans.BaseResponse;
import com.welvavik.pressure.bp.ChatConfig;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import io.reactivex.Observable;

/**
 * Sends a chat request to the AI chat service at ChatConfig's base URL. The response's data is the
 * reply text.
 */
public class AiChatRemoteRepository {
    /**
     * 30,000 ms, used for both the connect and the read timeout.
     */
    private static final int TIMEOUT_MS = 30 * 1000;
    private static volatile AiChatRemoteRepository instance;

    public static AiChatRemoteRepository getInstance() {
        // Double-checked creation: the volatile field lets the unlocked read see a fully built
        // instance, and the second check under the lock stops two threads from each making one.
        if (instance == null) {
            synchronized (AiChatRemoteRepository.class) {
                if (instance == null) {
                    instance = new AiChatRemoteRepository();
                }
            }
        }
        return instance;
    }

    /** Posts the request when subscribed; a failed connection ends the stream with its error. */
    public Observable<BaseResponse> sendChat(JSONObject request) {
        // Nothing is sent until subscription, and each subscription posts again. The post blocks
        // the thread it runs on unless the caller picks a scheduler.
        return Observable.fromCallable(() -> post(request));
    }

    private BaseResponse post(JSONObject request) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(ChatConfig.getChatBaseUrl()).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream os = connection.getOutputStream()) {
                os.write(request.toString().getBytes(StandardCharsets.UTF_8));
            }
            // getInputStream completes the request and throws for an HTTP error status, so the
            // stream ends with that error instead of a response.
            JSONObject body = new JSONObject(read(connection.getInputStream()));
            // Missing fields fall back: success to false, message to an empty string, data to
            // null.
            return new BaseResponse<>(body.optBoolean("success"), body.optString("message"), body.optString("data", null));
        } finally {
            // Runs on success and on any exception.
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws Exception {
        try (InputStream stream = in) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((n = stream.read(chunk)) > 0) {
                buffer.write(chunk, 0, n);
            }
            return buffer.toString(StandardCharsets.UTF_8.name());
        }
    }
}
