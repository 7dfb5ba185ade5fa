/*
 * Groups a Stamp list with point and ticket counts, both defaulting to zero.
 */
package co.jp.tallavia.model.stamp

data class UserSetting(
    val point: Int = 0,
    val stamp: List<Stamp>,
    val tickets: Int = 0,
)
