package co.jp.tallavia.evenbus

/**
 * News arrived, so the news list and its badge are out of date.
 */
class NewEvent
