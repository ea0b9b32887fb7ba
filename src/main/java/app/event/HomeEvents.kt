/*
 * Holds the event key for a home collection update. The value is the name in lower case.
 */
package app.event

object HomeEvents {
    const val HOME_UPDATE_COLLECTION = "home_update_collection"
}
