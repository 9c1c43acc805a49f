/*
 * Backs ARouter's SerializationService with Gson. ARouter uses it to turn withObject extras into
 * JSON and to parse them back into @Autowired fields, as with BankCardCancel's cardInfo. Each call
 * creates a new Gson instance, and init keeps nothing.
 */
package com.lorvavio.cdd.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * json  gson
 */

@Route(path = "/service/json")
public class JsonServiceImpl implements SerializationService {
    @Override
    public void init(Context context) {

    }

    @Override
    public <T> T json2Object(String json, Class<T> clazz) {
        return new Gson().fromJson(json, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return new Gson().toJson(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        return new Gson().fromJson(input, clazz);
    }
}
