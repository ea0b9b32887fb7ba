// Stand-in for com.google.firebase.ktx.Firebase (Firebase common ktx): the receiver of the Firebase
// Kotlin extensions.
package com.google.firebase.ktx

object Firebase
