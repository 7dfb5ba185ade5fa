/*
 * Groups a list of Stamp values with a ticket string.
 */
package co.jp.tallavia.model

class IpostStampBackup (
    val stamps: List<Stamp>,
    val ticket: String
)
