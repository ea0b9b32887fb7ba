/*
 * Reads a version header, then parses the rest of the same stream as a PackageFragment only if the
 * version's h check passes; otherwise the pair holds null.
 */
package app.metadata

import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite

/**
 * use closes the stream on return and on any exception thrown while reading or parsing.
 */
fun InputStream.readPackageFragment(): Pair<ProtoBuf.PackageFragment?, MetadataVersion> = use {
    MetadataVersion.readVersion(it).let { version ->
        // 版本校验通过时才解析包内容
        val fragment = if (version.h()) {
            val registry = ExtensionRegistryLite.d()
            ProtoExtensions.registerAll(registry)
            ProtoBuf.PackageFragment.parseFrom(it, registry)
        } else null
        fragment to version
    }
}
