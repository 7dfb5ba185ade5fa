/*
 * Carries theme settings, where a null splash means none was supplied.
 */
package co.jp.tallavia.model

data class Theme(
    val splash: Splash?,
)
