/*
 * Resolver whose cache field comes from storageManager.g, keyed by d_2 with nullable o0_2 values.
 */
package app.resolver

import kotlin.reflect.jvm.internal.impl.descriptors.d_2
import kotlin.reflect.jvm.internal.impl.storage.n_2
import kotlin.reflect.jvm.internal.impl.types.o0_2

class CachingSamResolver(
    storageManager: n_2,
    private val resolvers: Iterable<Any>
) : SamWithReceiverResolver {
    private val cache = storageManager.g<d_2, o0_2?>()
}
