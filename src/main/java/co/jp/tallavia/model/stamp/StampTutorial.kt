/*
 * Carries one tutorial string, the payload type of StampTutorialResponse.
 */
package co.jp.tallavia.model.stamp

data class StampTutorial(
    val tutorial: String,
)
