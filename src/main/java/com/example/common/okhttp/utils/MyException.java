/*
 * Wraps a cause with an ERROR code; message is assigned after construction.
 */
package com.example.common.okhttp.utils;

public class MyException extends Exception{
    public int code;
    public String message;

    public MyException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }
}
