/*
 * Receives Firebase Cloud Messaging callbacks and only logs them through Logger2: the sender of
 * each incoming message, its data map when it is non-empty, each new registration token, and each
 * deleted-messages notice.
 */
package com.melrotix.shotshort.common.receiver

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.melrotix.shotshort.common.util.Logger2

class MyFirebaseMessagingService: FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        Logger2.instance.logDebug("MyFirebaseMessagingService--->>>>From: ${message.from}")
        val data: Map<String, String> = message.data
        // An empty data map means the message carries no key-value payload, so only the sender
        // line is logged.
        if (data.isNotEmpty()) {
            Logger2.instance.logDebugTagged("MyFirebaseMessagingService", "DeepLink -- $data")
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Logger2.instance.logDebugTagged("MyFirebaseMessagingService", "fcm token -- $token")
    }

    override fun onDeletedMessages() {
        super.onDeletedMessages()
        Logger2.instance.logDebug("MyFirebaseMessagingService--->>>>onDeletedMessages")
    }

}
