/*
 * Pairs an integer status with a single Result value.
 */
package co.jp.tallavia.model

class IpostProfile (
    val status: Int,
    val result: Result
)
