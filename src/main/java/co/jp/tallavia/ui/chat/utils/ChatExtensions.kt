package co.jp.tallavia.ui.chat.utils

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/**
 * The action bar of the activity this fragment is in; null while the fragment is not attached or
 * when the activity has no support action bar.
 */
fun Fragment.getSupportActionbar(): ActionBar? = (activity as? AppCompatActivity)?.supportActionBar

/**
 * Turns the fade that the default item animator plays on notifyItemChanged on or off. Lists with
 * another animator, or none, are left as they are.
 */
fun RecyclerView.setSupportsChangeAnimations(hasChangeAnimation: Boolean) {
    (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = hasChangeAnimation
}
