package com.uzmap.pkg.uzkit.request;

/**
 * Stand-in for the script host's POST request: an address and its form parameters.
 */
public class HttpPost {
    final String url;
    final HttpParams params;

    public HttpPost(String url, HttpParams params) {
        this.url = url;
        this.params = params;
    }
}
