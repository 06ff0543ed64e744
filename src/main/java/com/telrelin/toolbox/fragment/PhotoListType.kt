package com.telrelin.toolbox.fragment

import com.google.gson.reflect.TypeToken

import java.util.ArrayList
import java.util.HashMap

/**
 * 获取泛型类型
 *
 */
class PhotoListType : TypeToken<ArrayList<HashMap<String, Any>>>()
