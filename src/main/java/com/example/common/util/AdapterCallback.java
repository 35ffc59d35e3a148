/*
 * A Retrofit response Converter that wraps another one. Every kind, 22 or not, takes the same
 * path: a body whose contentLength is 0 gives null, and any other body is passed to delegate.
 */
package com.example.common.util;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * The response converter WrappingConverterFactory hands out (kind 22): an empty body gives null,
 * any other body goes to the next converter.
 */
public final class AdapterCallback implements Converter<ResponseBody, Object> {
    public final Converter delegate;
    public final int kind;

    public AdapterCallback(Converter delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public Object convert(ResponseBody body) throws IOException {
        switch (kind) {
            case 22:
            default:
                // An unknown length is -1, not 0, so such bodies still go to delegate.
                return body.contentLength() == 0 ? null : delegate.convert(body);
        }
    }
}
