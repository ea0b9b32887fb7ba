/*
 * Creates directories and files, checks that paths exist, renames within the same parent and
 * hashes contents. computeMd5Hex passes the MD5 digest from computeMd5 to the hex encoder in the
 * conversion helpers, so a failed read comes back as null.
 */
package com.draledor.base.ext.ktx

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.security.DigestInputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

public fun File.ensureDirectory(): Boolean {
    return this.let {
        if (it.exists() && it.isDirectory) {
            true
        } else
            it.mkdirs()
    }
}

public fun File.createFileWithParents(): Boolean {
    // Any existing path returns true, even one that is a directory.
    if (exists()) return true
    val parentMkdirsSuccess = parentFile?.let {
        if (!it.exists()) {
            it.mkdirs()
        } else
            true
    } ?: true

    return if (parentMkdirsSuccess) createNewFile() else false
}

public val File?.isExistingDirectory: Boolean get() = this != null && this.exists() && this.isDirectory

public val File?.isExistingFile: Boolean get() = this != null && this.exists() && this.isFile

public val File?.isExisting: Boolean get() = this != null && this.exists()

public fun File.computeMd5(): ByteArray? {
    var dis: DigestInputStream? = null
    try {
        val fis = FileInputStream(this)
        val md5 = MessageDigest.getInstance("MD5")
        dis = DigestInputStream(fis, md5)
        val buffer = ByteArray(256 * 1024)
        while (true) {
            // Each read feeds the bytes into the digest, and read returns -1 at end of stream,
            // which ends the loop.
            if (dis.read(buffer) > 0) continue else break
        }
        val messageDigest = dis.messageDigest
        return messageDigest.digest()
    } catch (ex: NoSuchAlgorithmException) {
        ex.printStackTrace()
    } catch (ex: IOException) {
        ex.printStackTrace()
    } finally {
        // Closing the digest stream also closes the file stream; if opening the file threw, dis is
        // still null and this does nothing.
        dis.closeQuietly()
    }
    return null
}

public fun File.computeMd5Hex(): String? = this.computeMd5().toHexString()

public fun File.renameFile(newName: String): Boolean {
    if (!this.exists() || newName.isBlank()) return false
    // A name equal to the current one returns true without touching the disk.
    if (newName == this.name) return true
    val newFile = File(parent, newName)
    return if (newFile.exists()) {
        false
    } else this.renameTo(newFile)
}
