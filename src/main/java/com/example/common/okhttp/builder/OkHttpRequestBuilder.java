/*
 * Abstract base whose protected fields a subclass fills in before build() turns them into a
 * RequestCall. It holds no logic of its own and no defaults beyond Java's null and 0.
 */
package com.example.common.okhttp.builder;

import com.example.common.okhttp.request.RequestCall;

import java.util.Map;

/**
 * What every request builder holds; build() turns it into a RequestCall.
 */
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder>
{
    protected String url;
    protected Object tag;
    protected Map<String, String> headers;
    protected Map<String, String> params;
    protected int id;

    public abstract RequestCall build();
}
