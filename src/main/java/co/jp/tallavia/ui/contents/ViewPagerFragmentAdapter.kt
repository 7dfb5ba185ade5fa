package co.jp.tallavia.ui.contents

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPagerFragmentAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private val list: ArrayList<Fragment> = arrayListOf()

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Returns a new instance of the page stored by addFragment, with its arguments: the pager asks
     * again for a page that it has destroyed, which can't be added a second time.
     */
    override fun createFragment(position: Int): Fragment {
        return list[position].let { page -> page.javaClass.getDeclaredConstructor().newInstance().apply { arguments = page.arguments } }
    }

    /**
     * Pages must all be added before the adapter is set on the pager, since nothing here notifies
     * it of changes.
     */
    fun addFragment(fragment: Fragment) {
        list.add(fragment)
    }

}
