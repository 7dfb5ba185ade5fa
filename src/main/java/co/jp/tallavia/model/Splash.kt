/*
 * Pairs two nullable strings, long and short, with data-class equality and copy.
 */
package co.jp.tallavia.model

data class Splash(
    val long: String?,
    val short: String?
)
