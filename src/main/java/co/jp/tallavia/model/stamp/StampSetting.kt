/*
 * Holds an image path and two point counts; point_stamp defaults to zero.
 */
package co.jp.tallavia.model.stamp

data class StampSetting(
    val image_path: String,
    val point_stamp: Int = 0,
    val point_stamp_frames: Int,
)
