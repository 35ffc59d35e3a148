/*
 * Rewrites each outgoing request before passing it on along the chain. Every call first decrements
 * a counter kept in shared preferences. For POST requests it then rebuilds the body and gathers
 * the request's parameters into a map. That map is handed to a_2.C, and each entry of the map it
 * returns becomes a request header.
 */
package com.example.common.okhttp;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okhttp3.internal.http.RealInterceptorChain;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.media.session.a_2;

import com.example.common.app.BCApplication;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 请求时 改变 request 内容
 */
public class ParamsInterceptor implements Interceptor {

    private final static String METHOD_POST = "POST";

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        // The cast requires the chain to be a RealInterceptorChain; any other Chain implementation
        // fails here with a ClassCastException.
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request request = realChain.request();                              ///原始信息
        Request.Builder newBuilder = request.newBuilder();

        Map<String , String> map=new HashMap<>();        ///记录参数键值对

        ///签名计数减一
        Context application = BCApplication.getApplication();
        SharedPreferences preferences = application.getSharedPreferences("SEAL_BRIGADE", Context.MODE_PRIVATE);
        // When the key has never been stored, the default -1 is read, so the first request writes
        // -2.
        int int1 = preferences.getInt("theater_signNum", -1);
        int int2 = int1-1;
        BCApplication.getApplication().getSharedPreferences("SEAL_BRIGADE", Context.MODE_PRIVATE).edit().putInt("theater_signNum",int2).apply();

        if (METHOD_POST.equals(request.method())) {        ///如果请求方式 是 post则收集参数；
            FormBody.Builder formBuilder = new FormBody.Builder();
            String url = request.url().toString();
            String[] split = url.split("zjapi");

            RequestBody body = request.body();
            if (body instanceof FormBody) {             ///类型的判断 ， 如果 body 属于该类
                //仿照该类型重组请求体
                FormBody b = (FormBody) body;
                for (int i = 0; i < b.size(); i++) {
                    // Names and values are copied still encoded so the rebuilt body sends exactly
                    // the original bytes, while the map gets decoded values.
                    formBuilder.addEncoded(b.encodedName(i), b.encodedValue(i));
                    //共享参数的封装
                    String newValue = URLDecoder.decode(b.encodedValue(i), "UTF-8");
                    map.put(b.encodedName(i),newValue);
                } ///  把body里的数据转化成 map形式
                formBuilder.add("path",split[split.length-1]);           ///追加参数
                map.put("path", split[split.length-1]);
                map.put("equipment","android");
                formBuilder.add("equipment","android");

                newBuilder.post(formBuilder.build());
            }else if (body instanceof MultipartBody){
                ///相同参数的追加
                MultipartBody body1 = (MultipartBody) body;

                // The multipart body is forwarded unchanged, so these entries, including
                // "uploadedfile", only reach the header map and never the body.
                map.put("path", split[split.length-1]);
                map.put("equipment","android");
                map.put("uploadedfile","TEMP");

                newBuilder.post(body1);

            }else {
                // A null or non-form, non-multipart body is replaced by a form holding only "path"
                // and "equipment", so its original content is not sent.
                formBuilder.add("path",split[split.length-1]);           ///追加参数
                map.put("path", split[split.length-1]);
                map.put("equipment","android");
                formBuilder.add("equipment","android");

                newBuilder.post(formBuilder.build());
            }
        }

        /**
         *  http 头部请求修改
         */
        newBuilder.addHeader("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
        String url1 = request.url().toString();

        // For non-POST requests the map is still empty here.
        Map<String,String> contentMap= a_2.C(map);
        Set<Map.Entry<String, String>> entries = contentMap.entrySet();
        for (Map.Entry<String, String> en:entries
             ) {
            newBuilder.addHeader(en.getKey(),en.getValue());
        }

        Request request2 = newBuilder.build();
        Response proceed = realChain.proceed(request2);

        return proceed;
    }
}
