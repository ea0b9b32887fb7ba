package app.description

/**
 * Represents an object that can be described.
 *
 * @property description The description of the object.
 */
interface Described {
    /**
     * An empty string makes DescribedTitle.toString show only the title.
     */
    val description: String
}
