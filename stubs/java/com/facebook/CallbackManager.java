// Stand-in for com.facebook.CallbackManager (Facebook SDK): routes activity results to the SDK's
// callbacks. The stand-in login and share dialogs answer without an activity result, so no result
// is ever the SDK's.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            // Always false; the SDK's own manager hands results on to the registered callbacks.
            return (requestCode, resultCode, data) -> false;
        }
    }
}
