package app.description

/**
 * Returns the text representing the given [PathSegments], joining [segments][PathSegments.segments]
 * with `"/"`.
 */
fun PathSegments.joinSegments(): String = segments.joinToString("/")
