package com.draledor.base.util

import android.content.Context
import java.io.File
import java.util.Locale

/** Size and clearing of the app's cache directories. */
object CacheUtils {

    /** Deletes the contents of the internal and external cache directories. */
    @JvmStatic
    fun clearAllCache(context: Context) {
        deleteContents(context.cacheDir)
        context.externalCacheDir?.let { deleteContents(it) }
    }

    /** Total size of the files under [dir], as text such as "0B", "12.5KB", "3.2MB". */
    @JvmStatic
    fun getCacheSize(dir: File): String = formatSize(sizeOf(dir))

    private fun sizeOf(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { sizeOf(it) } ?: 0L else file.length()

    private fun deleteContents(dir: File) {
        dir.listFiles()?.forEach { it.deleteRecursively() }
    }

    private fun formatSize(bytes: Long): String {
        val kb = bytes / 1024.0
        val mb = kb / 1024.0
        val gb = mb / 1024.0
        return when {
            gb >= 1 -> String.format(Locale.US, "%.1fGB", gb)
            mb >= 1 -> String.format(Locale.US, "%.1fMB", mb)
            kb >= 1 -> String.format(Locale.US, "%.1fKB", kb)
            else -> "${bytes}B"
        }
    }
}
