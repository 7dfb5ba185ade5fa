/*
 * Wraps a StampTutorial payload with a message, status code and success flag.
 */
package co.jp.tallavia.model.stamp

data class StampTutorialResponse(
    val `data`: StampTutorial,
    val message: String,
    val status: Int,
    val success: Boolean
)
