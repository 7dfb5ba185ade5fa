/*
 * Groups redeem items, stamp and user settings, and an optional introduction item.
 */
package co.jp.tallavia.model.stamp

import java.util.ArrayList

data class Data(
    val redeem_items: ArrayList<RedeemItem>,
    val stamp_setting: StampSetting,
    val user_setting: UserSetting,
    val introduction_item: RedeemItem?
)
