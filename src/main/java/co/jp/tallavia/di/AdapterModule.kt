/*
 * Registers Koin factories for list adapters, building a new instance on every request; three of
 * them take a layout resource id passed in as a parameter at injection time.
 */
package co.jp.tallavia.di

import co.jp.tallavia.adapter.GenericAdapter
import co.jp.tallavia.adapter.GenericCheckedAdapter
import co.jp.tallavia.ui.news.VerticalNewsAdapter
import co.jp.tallavia.ui.support.SupportAdapter
import org.koin.dsl.module

val adapterModule = module {
    factory { (layoutId: Int) -> GenericAdapter<Any>(layoutId) }
    factory { (layoutId: Int) -> VerticalNewsAdapter<Any>(layoutId) }
    factory { (layoutId: Int) -> GenericCheckedAdapter<Any>(layoutId) }
    factory { SupportAdapter() }
}
