package com.example.common.util;

import com.google.gson.reflect.TypeToken;

import java.util.List;

// Gson 反序列化 List<String> 所用的类型令牌
class StringListToken extends TypeToken<List<String>> {
}
