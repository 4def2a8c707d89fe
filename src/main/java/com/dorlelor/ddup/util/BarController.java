/*
 * Callback through which an implementer is told of a boolean bar status change.
 */
package com.dorlelor.ddup.util;

public interface BarController {
    void onBarStatusUpdated(boolean status);
}
