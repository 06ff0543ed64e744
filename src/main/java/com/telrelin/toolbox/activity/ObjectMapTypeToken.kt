package com.telrelin.toolbox.activity

import com.google.gson.reflect.TypeToken
import java.util.HashMap

/**
 * 辅助 Gson 从 JSON 对象还原为 Map。
 */
class ObjectMapTypeToken : TypeToken<HashMap<String, Any>>()
