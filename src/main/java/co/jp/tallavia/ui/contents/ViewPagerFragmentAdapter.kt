package co.jp.tallavia.ui.contents

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPagerFragmentAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private val list: ArrayList<Fragment> = arrayListOf()

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Returns the instance stored by addFragment, so each position always maps to the same
     * fragment object.
     */
    override fun createFragment(position: Int): Fragment {
        return list[position]
    }

    /**
     * Pages must all be added before the adapter is set on the pager, since nothing here notifies
     * it of changes.
     */
    fun addFragment(fragment: Fragment) {
        list.add(fragment)
    }

}
