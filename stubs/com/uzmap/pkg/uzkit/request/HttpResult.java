package com.uzmap.pkg.uzkit.request;

/**
 * Stand-in for the script host's response: the HTTP status (-1 when no answer came) and the body.
 */
public class HttpResult {
    public int statusCode;
    public String data;
}
