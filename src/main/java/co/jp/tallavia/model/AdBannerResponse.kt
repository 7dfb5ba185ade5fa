/*
 * Wraps a list of ad banners together with the response's message, status and success fields.
 */
package co.jp.tallavia.model

class AdBannerResponse(
    val data: ArrayList<AdBanner>,
    val message: String,
    val status: Int,
    val success: Boolean
)
