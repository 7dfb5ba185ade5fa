// Stand-in for Cloud Firestore's @IgnoreExtraProperties: document fields the class lacks are skipped without a warning.
package com.google.firebase.firestore

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class IgnoreExtraProperties
