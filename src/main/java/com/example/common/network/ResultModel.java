package com.example.common.network;

import annotation.ApiService;

import java.io.Serializable;

/**
 * Description: 一级对象解析类
 */
@ApiService
public class ResultModel<T> implements Serializable {

    /**
     * 自定义 返回结果
     */
    public String codeZj;
    /**
     * 信息 true false
     */
    public boolean successZj;
    public String messageZj;
    /**
     * Payload of type T; serializing this object fails unless the dataZj value is itself
     * serializable.
     */
    public T dataZj;
}
