package com.velmetra.libs.parser

import org.json.JSONArray
import org.json.JSONObject
import java.util.regex.Pattern

/**
 * 按解析接口的规则从接口返回中取出视频地址。规则为以点分隔的 JSON 路径（如 data.url、data.list.0.url）时逐级读取；
 * 否则作为正则表达式匹配整个返回，取第一个分组（没有分组时取整个匹配）。取不到时返回 null。
 */
object VideoParser {

    private val JSON_PATH = Regex("[A-Za-z0-9_]+(\\.[A-Za-z0-9_]+)*")

    @JvmStatic
    fun parseUrl(response: String?, rule: String): String? {
        if (response.isNullOrEmpty() || rule.isEmpty()) return null
        return try {
            if (JSON_PATH.matches(rule)) fromPath(response, rule) else fromRegex(response, rule)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun fromPath(response: String, path: String): String? {
        var node: Any? = JSONObject(response)
        for (key in path.split('.')) {
            node = when (node) {
                is JSONObject -> node.opt(key)
                is JSONArray -> key.toIntOrNull()?.let { node.opt(it) }
                else -> null
            } ?: return null
        }
        return (node as? String)?.takeIf { it.isNotEmpty() }
    }

    private fun fromRegex(response: String, regex: String): String? {
        val matcher = Pattern.compile(regex).matcher(response)
        if (!matcher.find()) return null
        val found = if (matcher.groupCount() >= 1) matcher.group(1) else matcher.group()
        // JSON escapes slashes; the address is returned as a plain URL.
        return found?.replace("\\/", "/")?.takeIf { it.isNotEmpty() }
    }
}
