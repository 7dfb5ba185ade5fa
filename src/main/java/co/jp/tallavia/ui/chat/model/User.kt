package co.jp.tallavia.ui.chat.model

import java.io.Serializable

/**
 * A chat account from the Firestore "Users" collection, read by turning the document map into
 * JSON and then into this class with Gson, so each property name is the document field name
 * (isAdmin, disabled and order are also used in queries). The defaults give Gson a no-argument
 * constructor; fields missing from a document keep them.
 *
 * Ids are prefixed by role: "a_" for staff, "m_" followed by the member id for members.
 */
data class User(
    var id: String = "",
    val name: String = "",
    val avatar: String? = null,
    var isAdmin: Boolean = false,
    /**
     * Sort position of staff accounts; null sorts as 0.
     */
    val order: Int? = null,
    /**
     * Disabled accounts are left out of every user query.
     */
    val disabled: Boolean = false
) : Serializable
