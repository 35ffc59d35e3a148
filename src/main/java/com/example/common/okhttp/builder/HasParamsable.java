/*
 * Lets builders receive parameters either one pair at a time or as a map.
 */
package com.example.common.okhttp.builder;

import java.util.Map;

public interface HasParamsable
{
    public abstract OkHttpRequestBuilder params(Map<String, String> params);
    public abstract OkHttpRequestBuilder addParams(String key, String val);

}
