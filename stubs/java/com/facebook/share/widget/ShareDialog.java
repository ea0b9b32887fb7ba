// Stand-in for com.facebook.share.widget.ShareDialog (Facebook Share): no Facebook app is there to
// share with, so canShow is false and show() cancels (the registered callback gets onCancel).
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;

public final class ShareDialog {
    private FacebookCallback<Sharer.Result> callback;

    public ShareDialog(Activity activity) {
    }

    public static boolean canShow(Class<? extends ShareContent> contentType) {
        return false;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        this.callback = callback;
    }

    public void show(ShareContent content, Mode mode) {
        if (callback != null) {
            callback.onCancel();
        }
    }

    /**
     * Mode has only AUTOMATIC here; Facebook's ShareDialog.Mode also offers NATIVE, WEB and FEED.
     */
    public enum Mode {
        AUTOMATIC
    }
}
