/*
 * Builds GET calls by writing the parameter map into the URL's query string, then passes it to
 * GetRequest.
 */
package com.example.common.okhttp.builder;

import android.net.Uri;

import com.example.common.okhttp.request.GetRequest;
import com.example.common.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> implements HasParamsable
{

    @Override
    public RequestCall build()
    {
        if (params != null)
        {
            // The params map is still handed to GetRequest below, after already being written into
            // the URL.
            url = appendParams(url, params);
        }
        return new GetRequest(url, tag, params, headers, id).build();
    }

    public String appendParams(String url, Map<String, String> params)
    {
        if (url == null || params == null || params.isEmpty())
        {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (String key : params.keySet()){
            builder.appendQueryParameter(key, params.get(key));
        }
        return builder.build().toString();
    }

    @Override
    public GetBuilder addParams(String key, String val)
    {
        if (this.params == null)
        {
            // A LinkedHashMap is used so query parameters keep the order they were added in.
            params = new LinkedHashMap<>();
        }
        params.put(key, val);
        return this;
    }

    @Override
    public GetBuilder params(Map<String, String> params)
    {
        // This stores the caller's map itself, replacing any earlier parameters; later changes to
        // that map show up in build.
        this.params = params;
        return this;
    }
}
