package com.telrelin.toolbox.activity

import com.google.gson.reflect.TypeToken

//提供Gson框架用到的类型令牌的类，以便在反序列化时传入
class RubbishTypeToken : TypeToken<HashMap<String?, Any?>?>()
