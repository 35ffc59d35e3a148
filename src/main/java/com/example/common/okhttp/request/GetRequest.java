/*
 * Builds an OkHttp GET. The constructor sets url, tag and headers on one Request.Builder, and
 * build() fixes the method to GET and produces the RequestCall.
 */
package com.example.common.okhttp.request;

import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;

/**
 * A GET of url with the given headers; params are already in the URL.
 */
public class GetRequest
{
    protected final Request.Builder builder = new Request.Builder();

    public GetRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers, int id)
    {
        builder.url(url).tag(tag);
        // With null headers none are set; otherwise Headers.of replaces the builder's headers.
        if (headers != null) builder.headers(Headers.of(headers));
    }

    public RequestCall build()
    {
        return new RequestCall(builder.get().build());
    }
}
