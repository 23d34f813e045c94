package com.uzmap.pkg.uzkit.request;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the script host's HTTP client: a real form-encoded POST over HttpURLConnection.
 */
public class APICloudHttpClient {
    public static APICloudHttpClient createInstance(Context context) {
        return new APICloudHttpClient();
    }

    public HttpResult doRequest(HttpPost post) {
        HttpResult result = new HttpResult();
        result.statusCode = -1;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(post.url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(post.params.toForm().getBytes(StandardCharsets.UTF_8));
            }
            result.statusCode = connection.getResponseCode();
            InputStream in = result.statusCode < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                in.transferTo(body);
                in.close();
            }
            result.data = body.toString(StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
}
