/*
 * Pairs an admin flag with an untyped payload, compared by value.
 */
package co.jp.tallavia.ui.support.model

data class Faq(val isAdmin:Boolean,val data:Any) {
}
