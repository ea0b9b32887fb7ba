/*
 * Holds the event key for a successful charge. The string value is the constant's name in lower
 * case.
 */
package app.event

object ChargeEventNames {
    const val CHARGE_SUCCESS = "charge_success"
}
