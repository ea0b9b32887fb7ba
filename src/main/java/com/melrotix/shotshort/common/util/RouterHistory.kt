/*
 * Stores route paths as one JSON array under a fixed MMKV key. Adding a path reads and decodes the
 * whole list, appends, and writes it back, so entries pile up without limit, duplicates included,
 * until clearing removes the key.
 */
package com.melrotix.shotshort.common.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.draledor.base.util.MmkvStore

object RouterHistory {
    private const val historyKey: String = "routerHistory"

    /**
     * 判断路由是否合法
     * 定义：至少两级
     */
    fun isValidPath(path: String): Boolean {
        // Example: "/a/b" has two slashes and passes, while "/a" and "a/b" fail.
        return path.startsWith("/") && countSlashes(path) >= 2
    }

    /**
     * 计算路由字符串中斜杠的数量
     */
    private fun countSlashes(path: String): Int {
        return path.count { it == '/' }
    }

    /**
     * 读取历史记录
     */
    private fun readHistory(): MutableList<String> {
        val gson = Gson()
        val json = MmkvStore.getString(historyKey)

        val typeToken = object : TypeToken<MutableList<String>>() {}
        // An absent key becomes an empty string, which Gson parses to null, so the fallback
        // returns an empty list.
        return gson.fromJson<MutableList<String>?>(
            json ?: "",
            typeToken.type
        ) ?: mutableListOf()
    }

    /**
     * 保存历史记录
     */
    private fun saveHistory(list: List<String>) {
        val gson = Gson()
        val json = gson.toJson(list)
        MmkvStore.putValue(historyKey, json)
    }

    /**
     * 添加路由记录
     */
    fun addPath(path: String) {
        val listHistory = readHistory()

        listHistory.add(path)
        saveHistory(listHistory)
    }

    /**
     * 清空历史记录
     */
    fun clearHistory() {
        MmkvStore.remove(historyKey)
    }
}
