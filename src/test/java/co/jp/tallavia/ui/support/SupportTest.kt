/*
 * Drives the scripted support screen: it adds the support navigation graph to MainActivity, taps
 * answers in question rows, and checks how the list grows, starts over and hands off to the mailer
 * and the chat. Each counted answer adds two rows, the chosen answer and the reply, so the count
 * goes 1, 3, 5. answer() lets a set delay pass after each tap so that the reply row has arrived
 * before assertions run.
 */
package co.jp.tallavia.ui.support

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import co.jp.tallavia.AppTestRunner
import co.jp.tallavia.Host.waitFor
import co.jp.tallavia.R
import co.jp.tallavia.Screens.settle
import co.jp.tallavia.Screens.startMain
import co.jp.tallavia.Screens.tapItem
import co.jp.tallavia.Screens.waitShown
import co.jp.tallavia.model.support.Question
import co.jp.tallavia.ui.MainActivity
import co.jp.tallavia.ui.news.NewsFragment
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class SupportTest {
    /** Shows the support graph as MainActivity shows a graph that is not one of the five tabs. */
    private fun openSupport(main: MainActivity): SupportFragment {
        // Waits for the main graph's NewsFragment so the second host is added to a settled
        // container.
        main.waitShown<NewsFragment>()
        val host = NavHostFragment.create(R.navigation.navigation_support)
        // commitNow adds the host synchronously; the next transaction then makes it the primary
        // navigation fragment, so it handles navigation.
        main.supportFragmentManager.beginTransaction().add(R.id.nav_host_container, host).commitNow()
        main.supportFragmentManager.beginTransaction().setPrimaryNavigationFragment(host).commitNow()
        settle()
        // One item means only the first question is showing.
        return main.waitShown { it.binding.listsupport.adapter?.itemCount == 1 }
    }

    private fun SupportFragment.adapter() = binding.listsupport.adapter as SupportAdapter

    /** Taps answer [index] of the question shown in row [row], then lets the reply's delay pass. */
    private fun SupportFragment.answer(row: Int, index: Int) {
        settle()
        val list = binding.listsupport
        // Taps the question row, then the answer inside that row's nested listAnswer list;
        // findViewHolderForAdapterPosition is null for a row that is not laid out, hence the
        // settle() first and the !!.
        list.tapItem(row)
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<RecyclerView>(R.id.listAnswer).tapItem(index)
        settle(1300)
    }

    @Test
    fun scriptPathAndReset() {
        val support = openSupport(startMain())
        // The script starts at question 1.
        assertEquals(1, (support.adapter().getItem(0).data as Question).id)

        // "予約について" goes to question 2.
        support.answer(0, 1)
        waitFor { support.adapter().itemCount == 3 }
        assertEquals("予約について", support.adapter().getItem(1).data)
        assertEquals(2, (support.adapter().getItem(2).data as Question).id)

        // "キャンセルしたい" answers with a text.
        support.answer(2, 0)
        waitFor { support.adapter().itemCount == 5 }
        assertEquals("前日までにお電話でご連絡ください。", (support.adapter().getItem(4).data as Question).question)

        // Only the first answer to a question counts; "最初に戻る" of question 2 is ignored now...
        support.answer(2, 1)
        // The count stays at 5, so the second tap added nothing.
        assertEquals(5, support.adapter().itemCount)
    }

    @Test
    fun resetStartsOverAndMailOpensTheMailer() {
        val main = startMain()
        val support = openSupport(main)
        support.answer(0, 1)
        waitFor { support.adapter().itemCount == 3 }
        // "最初に戻る" starts the script over.
        support.answer(2, 1)
        // Starting over leaves only the first question.
        waitFor { support.adapter().itemCount == 1 }
        // "メールで問い合わせる" opens the mailer.
        support.answer(0, 2)
        // The mail answer starts a chooser whose wrapped intent carries a mailto address.
        waitFor { shadowOf(main).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }
        val mail = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("mailto:info@tallavia.example", mail.data.toString())
    }

    @Test
    fun fabOpensTheChat() {
        val support = openSupport(startMain())
        support.binding.newMessageFab.performClick()
        settle()
        val controller = NavHostFragment.findNavController(support)
        // The FAB navigates into the conversation graph, so the current destination's parent is
        // that graph.
        assertEquals(R.id.navigation_conversation, controller.currentDestination?.parent?.id)
    }
}
