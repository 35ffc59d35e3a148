/*
 * Sends a HEAD request with no body, passing params to OtherRequest instead of appending them to
 * the URL.
 */
package com.example.common.okhttp.builder;

import com.example.common.okhttp.request.OtherRequest;
import com.example.common.okhttp.request.RequestCall;

public class HeadBuilder extends GetBuilder
{
    @Override
    public RequestCall build()
    {
        return new OtherRequest(null, null, "HEAD", url, tag, params, headers, id).build();
    }
}
