/*
 * Holds two unrelated pieces of state. One is an in-memory drawable id that get() and color() both
 * return. The other is a privacy flag persisted in MmkvStore under one key: isPrivacyPending,
 * isRestrictedMode and isEnabled all read it, and setPrivacyPending and setDefaultColor both write
 * it.
 */
package theme

import com.draledor.base.util.MmkvStore

/**
 * The root background every screen uses, and the stored "privacy not yet agreed" flag that keeps
 * the app in restricted mode (no third-party SDKs, no device id) until the user agrees.
 */
object BarColorConfig {
    private const val KEY_PRIVACY_PENDING = "privacy_pending"

    /**
     * Kept only in memory, so it is null again in every new process until setLayerBackground runs.
     */
    private var layerBackground: Int? = null

    /** Drawable resource for the root background of activities, null until set. */
    fun get(): Int? = layerBackground

    /** Drawable resource for the root background of fragments, null until set. */
    fun color(): Int? = layerBackground

    fun setLayerBackground(res: Int) {
        layerBackground = res
    }

    /** True until the user has agreed to the privacy terms (also true after all data is wiped). */
    fun isPrivacyPending(): Boolean = MmkvStore.getBoolean(KEY_PRIVACY_PENDING, true)

    fun setPrivacyPending(pending: Boolean) {
        MmkvStore.putValue(KEY_PRIVACY_PENDING, pending)
    }

    /**
     * Same value as isPrivacyPending, so restricted mode ends only once false has been written
     * under the key.
     */
    fun isRestrictedMode(): Boolean = isPrivacyPending()

    fun isEnabled(): Boolean = isPrivacyPending()

    /** Puts the flag back to its first-launch value, as after deleting the account. */
    fun setDefaultColor(pending: Boolean) {
        setPrivacyPending(pending)
    }
}
