/*
 * Activation flags for the stamp and point features, held as integers.
 */
package co.jp.tallavia.model.active_stamp

data class Data(
    val is_stamp_active: Int,
    val is_point_active: Int
)
