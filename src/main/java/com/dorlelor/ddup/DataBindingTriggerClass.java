/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.dorlelor.ddup;

public class DataBindingTriggerClass {
}
