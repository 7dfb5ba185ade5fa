/*
 * Pairs a Firestore change type with its untyped changed payload.
 */
package co.jp.tallavia.ui.chat.model

import com.google.firebase.firestore.DocumentChange

data class Document(
    val type: DocumentChange.Type,
    var data: Any
){}
