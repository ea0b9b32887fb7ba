/*
 * Reads a binary version, stored as an int count followed by that many ints, from the head of a
 * stream. It leaves the stream open and positioned just past those ints for further parsing.
 */
package app.metadata

import java.io.DataInputStream
import java.io.IOException
import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion

/**
 * Binary version read from the head of a serialized package fragment.
 */
class MetadataVersion(vararg numbers: Int) : BinaryVersion(*numbers.copyOf()) {
    override fun h(): Boolean = f(INSTANCE)

    companion object {
        @JvmField
        val INSTANCE = MetadataVersion(1, 0, 7)

        @JvmField
        val EMPTY_VERSION = MetadataVersion()

        /**
         * 读取包版本
         */
        @Throws(IOException::class)
        fun readVersion(stream: InputStream): MetadataVersion {
            val versionInts = DataInputStream(stream).let { dataInputStream ->
                val size = dataInputStream.readInt()
                // DataInputStream reads big-endian ints, so a count of 3 followed by 1, 0, 7
                // yields [1, 0, 7]. A count of 0 or less gives an empty range and an empty
                // version.
                IntRange(1, size).map { dataInputStream.readInt() }.toIntArray()
            }
            return MetadataVersion(*versionInts)
        }
    }
}
