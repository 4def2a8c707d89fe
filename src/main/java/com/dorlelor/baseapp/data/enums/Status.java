/*
 * Plain constants with no fields; as enum values each state is a single instance, so states
 * compare with ==.
 */
package com.dorlelor.baseapp.data.enums;

import com.dorlelor.corelib.decor.StateDecoratorAdapter;

/**
 * 页面/列表状态
 * <p>
 * The states a list or page shows; StateDecoratorAdapter registers one adapter per state.
 */
public enum Status implements StateDecoratorAdapter.State {
    NORMAL,
    LOADING,
    EMPTY,
    NET_ERROR,
    NOT_LOGIN
}
