/*
 * Builds an OkHttp request for a method the caller chooses. The constructor settles the body and
 * sets url, tag and headers on the Request.Builder. build() then applies the method and body
 * together.
 */
package com.example.common.okhttp.request;

import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A request with any other method (HEAD, PUT, DELETE, PATCH); its body is requestBody, or content
 * as plain text, or none.
 */
public class OtherRequest
{
    protected final Request.Builder builder = new Request.Builder();
    protected final String method;
    protected final RequestBody requestBody;

    public OtherRequest(RequestBody requestBody, String content, String method, String url, Object tag,
                        Map<String, String> params, Map<String, String> headers, int id)
    {
        this.method = method;
        // An explicit requestBody wins; otherwise non-null content becomes a UTF-8 plain-text
        // body, and with neither the body stays null.
        this.requestBody = requestBody != null || content == null ? requestBody
                : RequestBody.create(content, MediaType.parse("text/plain;charset=utf-8"));
        builder.url(url).tag(tag);
        // With null headers none are set; otherwise Headers.of replaces the builder's headers.
        if (headers != null) builder.headers(Headers.of(headers));
    }

    public RequestCall build()
    {
        // OkHttp's method() rejects a null body for methods that need one, such as PUT and PATCH,
        // and a body for methods that forbid one.
        return new RequestCall(builder.method(method, requestBody).build());
    }
}
