// Stand-in for com.appsflyer.deeplink.DeepLinkResult (AppsFlyer unified deep linking): a found deep
// link, an error, or neither (not found).
package com.appsflyer.deeplink;

public class DeepLinkResult {
    private final DeepLink deepLink;
    private final Error error;

    public DeepLinkResult(DeepLink deepLink, Error error) {
        this.deepLink = deepLink;
        this.error = error;
    }

    public Status getStatus() {
        if (deepLink != null) {
            return Status.FOUND;
        }
        return error != null ? Status.ERROR : Status.NOT_FOUND;
    }

    public DeepLink getDeepLink() {
        return deepLink;
    }

    public Error getError() {
        return error;
    }

    public enum Status {
        FOUND, NOT_FOUND, ERROR
    }

    public enum Error {
        TIMEOUT, NETWORK, HTTP_STATUS_CODE, UNEXPECTED, DEVELOPER_ERROR
    }
}
