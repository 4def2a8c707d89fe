/*
 * Carries one slice of a paged list together with the server's total and an end flag. The static
 * isLast is the only place that reads the flag, and it folds a null page into the end case, so a
 * caller needs no separate null check before deciding whether to ask for more.
 */
package com.dorlelor.baseapp.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a server list. Lists the server sends plain are wrapped into a Page by the client
 * with lastPage set.
 */
public class Page<T> implements Serializable {
    private List<T> list;
    private int total;
    private boolean lastPage;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }

    /**
     * True when no page follows this one; screens stop loading more then. A missing page counts
     * as the last one, since there is nothing to go on from.
     */
    public static boolean isLast(Page<?> page) {
        return page == null || page.lastPage;
    }
}
