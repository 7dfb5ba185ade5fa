/*
 * Integer constants for a gender answer, where zero means none was given.
 */
package co.jp.tallavia.utils

class Gender {
    companion object {
        const val NO_ANSWER = 0
        const val MALE = 1
        const val FEMALE = 2
    }
}
