// Stand-in for Firebase's ktx entry point `Firebase` (com.google.firebase.ktx), the receiver of the firestore, storage and messaging extensions.
package com.google.firebase.ktx

object Firebase
