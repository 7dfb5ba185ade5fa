/*
 * Holds a reassignable ArrayList of Image entries in a var property.
 */
package co.jp.tallavia.model

import java.util.ArrayList

data class Images(
    var images: ArrayList<Image>
)
