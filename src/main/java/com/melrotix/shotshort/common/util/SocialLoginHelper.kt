/*
 * Starts Google or Facebook sign-in from a FragmentActivity and reports the outcome to one stored
 * LoginCallback, either as a token string or as an error code and message. login stores the
 * callback and then branches on the type code. Both providers send their results back through the
 * activity result, which the host has to pass to onActivityResult. That method routes Google
 * results by request code and sends all other results to the Facebook CallbackManager, which is
 * registered on the first Facebook login. The companion accessors share one instance, so each
 * login call replaces the callback that an earlier call stored.
 */
package com.melrotix.shotshort.common.util

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.util.Base64
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.LazyThreadSafetyMode

class SocialLoginHelper {

    companion object {
        /**
         * login acts only on these two codes; any other value stores the callback and starts
         * nothing.
         */
        const val GOOGLE_LOGIN_TYPE = 1
        const val FACEBOOK_LOGIN_TYPE = 2

        @get:JvmName("lazyInstance")
        val lazyInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SocialLoginHelper() }

        /**
         * instance and getInstance() both return the same lazily created object.
         */
        @get:JvmName("instance")
        val instance: SocialLoginHelper get() = lazyInstance

        fun getInstance(): SocialLoginHelper {
            return lazyInstance
        }
    }

    val tag: String = SocialLoginHelper::class.java.simpleName

    /**
     * onActivityResult treats a result as Google sign-in only when its request code matches this
     * value.
     */
    private val googleRequestCode = 10000
    /**
     * Stays null until the first Facebook login, so Facebook results forwarded before then are
     * dropped.
     */
    private var callbackManager: CallbackManager? = null
    /**
     * Set by login and read by the Google and Facebook result paths; a later login call overwrites
     * it.
     */
    private var callback: LoginCallback? = null
    var facebookReady: Boolean = false

    private fun loginWithFacebook(activity: FragmentActivity) {
        // Registration runs once; later logins reuse the manager and the listener already
        // attached.
        if (!facebookReady) {
            registerFacebookCallback()
        }

        LoginManager.getInstance().logInWithReadPermissions(activity, listOf("public_profile", "email"))
    }

    private fun loginWithGoogle(activity: FragmentActivity) {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(
                "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com"
            )
            .requestEmail()
            .requestProfile()
            .requestServerAuthCode("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
            .build()

        val signInClient = GoogleSignIn.getClient(activity, gso)

        val signInIntent = signInClient.signInIntent
        // The result does not come back here; it arrives through the host's onActivityResult,
        // which must call this helper's onActivityResult.
        activity.startActivityForResult(signInIntent, googleRequestCode)
    }

    // Logs the SHA hash of each signing certificate, as used for the Facebook key hash
    private fun printKeyHashes(activity: Activity) {
        val info: PackageInfo
        try {
            info = activity.getPackageManager().getPackageInfo(
                activity.getPackageName(),
                PackageManager.GET_SIGNATURES
            )
            // orEmpty turns a null signatures array into an empty loop, so nothing is logged and
            // no exception is thrown.
            for (signature in info.signatures.orEmpty()) {
                // A new digest for each signature keeps one certificate's bytes out of the next
                // hash.
                val md: MessageDigest = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                Log.e(tag, Base64.encodeToString(md.digest(), Base64.DEFAULT))
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            Log.e(tag, "error $e")
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            Log.e(tag, "error $e")
        }
    }

    private fun registerFacebookCallback() {
        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance()
            .registerCallback(
                callbackManager, object : FacebookCallback<LoginResult> {
                    override fun onError(error: FacebookException) {
                        Logger2.instance.logDebugTagged(tag, "Error ${error.message}")

                        // Facebook errors carry no numeric code here, so -1 is reported with the
                        // exception message.
                        callback?.onError(-1, error.message)
                    }

                    override fun onSuccess(result: LoginResult) {
                        Logger2.instance.logDebugTagged(
                            tag,
                            "login success"
                        )
                        Logger2.instance.logDebugTagged(
                            tag,
                            "login success ${result.recentlyGrantedPermissions}"
                        )
                        // The Facebook access token string is passed on, whereas the Google path
                        // passes an ID token.
                        callback?.onSuccess(result.accessToken.token)
                    }

                    // A cancel is only logged; the stored callback gets neither onSuccess nor
                    // onError.
                    override fun onCancel() {
                        Logger2.instance.logDebugTagged(tag, "onCancel")
                    }
                }
            )
        // Set after registration, so the next loginWithFacebook skips re-registering.
        facebookReady = true
    }

    fun logOutFacebook() {
        LoginManager.getInstance().logOut()
    }

    fun signOutGoogle(activity: FragmentActivity) {
        // Signs out through a client built with the same options that loginWithGoogle uses.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(
                "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com"
            )
            .requestEmail()
            .requestProfile()
            .requestServerAuthCode("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
            .build()
        val signInClient = GoogleSignIn.getClient(activity, gso)

        signInClient.signOut()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == googleRequestCode) {
            var account: GoogleSignInAccount
            try {
                val result = GoogleSignIn.getSignedInAccountFromIntent(data)
                // getResult throws ApiException for a failed or cancelled sign-in, which the catch
                // reports through the status code.
                account = result.getResult(ApiException::class.java)

                Logger2.instance.logDebugTagged(tag, "loginSuccess")
                // toString turns a null idToken into the text "null" rather than failing.
                callback?.onSuccess(account.idToken.toString())
            } catch (e: ApiException) {
                callback?.onError(e.statusCode, e.message)
                Logger2.instance.logDebugTagged(
                    tag, "account  Exception :${e.statusCode}  ${e.message}  "
                )
            }

        } else {
            // Every code other than the Google one goes to Facebook's manager; if no manager
            // exists yet, the result is ignored.
            callbackManager?.onActivityResult(requestCode, resultCode, data)
        }
    }

    fun login(loginType: Int, activity: FragmentActivity, loginCallBack: LoginCallback) {
        callback = loginCallBack
        when (loginType) {
            GOOGLE_LOGIN_TYPE -> {
                loginWithGoogle(activity)
            }
            FACEBOOK_LOGIN_TYPE -> {
                // Key hashes are logged before every Facebook login attempt, not only the first.
                printKeyHashes(activity)
                loginWithFacebook(activity)
            }
        }
    }

    /**
     * Receives exactly one of onSuccess or onError per completed attempt, except that a Facebook
     * cancel calls neither.
     */
    interface LoginCallback {
        fun onSuccess(token: String)
        fun onError(code: Int, message: String?)
    }
}
