package app.description

/**
 * @property title The displayed title of this [DescribedTitle].
 * @property described The related [Described] object that provides additional
 * information.
 */
abstract class DescribedTitle(private val title: String, open val described: Described) {

    /**
     * Returns the description text of the [described] object.
     *
     * @return The description text.
     */
    open val descriptionText: String
        get() = described.description

    override fun toString(): String {
        val descriptionText = this.descriptionText
        // With title "Name" and description "x", this gives "Name (x)"; an empty description gives
        // just "Name".
        return if (descriptionText.isNotEmpty()) "$title ($descriptionText)" else title
    }
}
