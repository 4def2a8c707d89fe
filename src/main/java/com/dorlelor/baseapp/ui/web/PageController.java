/*
 * Single callback through which a page sets its bottom bar visibility, passed as an int.
 */
package com.dorlelor.baseapp.ui.web;

public interface PageController {
    void setBottomBarVisible(int visible);
}
