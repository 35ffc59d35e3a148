/*
 * Turns any Throwable from a network call into a MyException holding one of the ERROR codes and a
 * message for the user. handleException tests the exception in a fixed order. It checks Retrofit
 * HTTP errors first, then JSON or parse errors, then the java.net failures accepted by
 * isNetException, and last everything else, including null.
 */
package com.example.common.okhttp.utils;

import android.net.ParseException;

import com.example.barrel_sake.R;
import com.example.common.app.BCApplication;
import com.google.gson.JsonParseException;

import java.net.HttpRetryException;
import java.net.MalformedURLException;
import java.net.PortUnreachableException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URISyntaxException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import org.json.JSONException;

import retrofit2.HttpException;

public class ExceptionEnv {
    public ExceptionEnv() {
    }

    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;
    private static final int FORBIDDEN = 403;    //权限问题
    private static final int UNAUTHORIZED = 401;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int UNKNOWNHOST = 1000;

    public class ERROR {
        /**
         * 未知错误
         */
        public static final int UNKNOWN = 1000;
        /**
         * 解析错误
         */
        public static final int PARSE_ERROR = 1001;
        /**
         * 网络错误
         */
        public static final int NETWORD_ERROR = 1002;
        /**
         * 协议出错
         */
        public static final int HTTP_ERROR = 1003;

    }

    /**
     * Always builds a new MyException wrapping e, and a null e passes no instanceof test, so it
     * ends in the final branch. Most messages come from the app's string resources, so
     * BCApplication must already be available when this runs.
     */
    public static MyException handleException(Throwable e) {
        MyException ex;
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            ex = new MyException(e, ERROR.HTTP_ERROR);
            // No case breaks, so 401 through 504 and any other status all fall through to default;
            // a 404, for example, yields HTTP_ERROR (1003) with the network_request_timeout text.
            switch (httpException.code()) {
                case UNAUTHORIZED:

                case FORBIDDEN:

                case NOT_FOUND:

                case REQUEST_TIMEOUT:

                case GATEWAY_TIMEOUT:

                case INTERNAL_SERVER_ERROR:

                case BAD_GATEWAY:

                case SERVICE_UNAVAILABLE:

                default:
                    ex.message = BCApplication.getApplication().getString(R.string.network_request_timeout);
                    break;
            }
            return ex;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            // Gson's JsonParseException, org.json's JSONException and android.net.ParseException
            // all map to PARSE_ERROR (1001) with the same text as the HTTP branch.
            ex = new MyException(e, ERROR.PARSE_ERROR);
            ex.message = BCApplication.getApplication().getString(R.string.network_request_timeout);
            return ex;
        } else if (isNetException(e)) {
            ex = new MyException(e, ERROR.NETWORD_ERROR);
            ex.message = BCApplication.getApplication().getString(R.string.network_request_timeout);
            return ex;
        } else {
            ex = new MyException(e, ERROR.UNKNOWN);
            // Gson reports this text when it reads an empty body; matching it first keeps that
            // message from reaching the user raw under the rule below.
            if (e != null && e.getMessage() != null && e.getMessage().contains("End of input at line 1 column 1 path $")) {
                ex.message = BCApplication.getApplication().getString(R.string.net_connect_error);
            } else {
                // Other messages are shown as they are unless they contain "Exception". For
                // example, "Server busy" is shown verbatim, while "java.io.IOException: closed" or
                // a null message falls back to net_connect_error.
                if (e != null && e.getMessage() != null && !e.getMessage().contains("Exception")) {
                    ex.message = e.getMessage();
                } else {
                    ex.message = BCApplication.getApplication().getString(R.string.net_connect_error);
                }
            }
            return ex;
        }
    }

    /**
     * 网络请求异常
     */
    public static boolean isNetException(Throwable e) {
        // instanceof also accepts subclasses, so ConnectException counts through SocketException;
        // null matches nothing and gives false.
        if (e instanceof HttpRetryException ||
                e instanceof MalformedURLException ||
                e instanceof PortUnreachableException ||
                e instanceof ProtocolException ||
                e instanceof SocketException ||
                e instanceof SocketTimeoutException ||
                e instanceof UnknownHostException ||
                e instanceof UnknownServiceException ||
                e instanceof URISyntaxException) {
            return true;
        }
        return false;
    }
}
