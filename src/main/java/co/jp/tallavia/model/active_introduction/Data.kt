/*
 * The intro-active flag is an Int, not a Boolean, so callers compare numbers.
 */
package co.jp.tallavia.model.active_introduction

data class Data(
    val is_intro_active: Int
)
