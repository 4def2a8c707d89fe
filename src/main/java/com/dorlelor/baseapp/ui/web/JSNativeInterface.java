/*
 * Declares no methods; it is an empty type for other classes to implement.
 */
package com.dorlelor.baseapp.ui.web;

public interface JSNativeInterface {
}
