/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package co.jp.tallavia;

public class DataBindingTriggerClass {
}
