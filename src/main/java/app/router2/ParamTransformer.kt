/*
 * Defines turning a key k and a value v into a single string result.
 */
package app.router2

interface ParamTransformer {
    fun transform(k: String, v: String): String
}
