/*
 * Wraps one built OkHttp Request in a final field, so the builders hand back a single value.
 */
package com.example.common.okhttp.request;

import okhttp3.Request;

/**
 * A built request, ready to be handed to an OkHttpClient.
 */
public class RequestCall
{
    public final Request request;

    public RequestCall(Request request)
    {
        this.request = request;
    }
}
