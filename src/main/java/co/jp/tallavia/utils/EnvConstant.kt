/*
 * Compile-time backend URL, client id and Firebase Storage bucket constants.
 */
package co.jp.tallavia.utils

const val BASE_URL = "https://backend.example/"
const val CLIENT_ID: Int = 93
const val FIREBASE_STORAGE = "gs://YOUR_PROJECT_ID.appspot.com/"
