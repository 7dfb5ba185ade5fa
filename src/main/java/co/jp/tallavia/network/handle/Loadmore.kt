package co.jp.tallavia.network.handle

/**
 * The state of the footer that loads the next page of a list.
 */
enum class Loadmore {
    LOADING,
    SHOW,
    /**
     * Of the three states, only LOADING and SHOW have a view in the footer bindings.
     */
    HIDDEN
}
