package com.telrelin.toolbox.activity

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

/**
 * Gson 用的 ArrayList<String> 泛型类型标记
 */
class StringListTypeToken: TypeToken<ArrayList<String>>()
