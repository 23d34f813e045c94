package com.uzmap.pkg.uzkit.request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Stand-in for the script host's request parameters: form fields in the order they are added.
 */
public class HttpParams {
    private final StringBuilder form = new StringBuilder();

    public void addValue(String key, String value) {
        try {
            form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(key, "utf-8"))
                    .append('=').append(URLEncoder.encode(String.valueOf(value), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    String toForm() {
        return form.toString();
    }
}
