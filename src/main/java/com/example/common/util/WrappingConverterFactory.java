/*
 * Retrofit converter factory that takes the response-body converter that would follow it in the
 * chain and wraps it in an AdapterCallback, passing 22.
 */
package com.example.common.util;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class WrappingConverterFactory extends Converter.Factory {
    @Override
    public final Converter responseBodyConverter(Type type,
                                                 Annotation[] annotations, Retrofit retrofit) {
        Converter delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
        return new AdapterCallback(delegate, 22);
    }
}
