// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInAccount (Google Sign-In): a
// signed-in account. The stand-in sign-in never succeeds, so none is made.
package com.google.android.gms.auth.api.signin;

/**
 * Google's account also carries email and profile data; here there is only the id token.
 */
public class GoogleSignInAccount {
    private final String idToken;

    private GoogleSignInAccount(String idToken) {
        this.idToken = idToken;
    }

    public String getIdToken() {
        return idToken;
    }
}
