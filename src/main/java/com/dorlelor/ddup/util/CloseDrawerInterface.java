/*
 * Callback contract with one method for closing a drawer.
 */
package com.dorlelor.ddup.util;

public interface CloseDrawerInterface {
    void closeDrawer();
}
