/*
 * Holds one popular search word from the server.
 */
package com.dorlelor.ddup.data.bean;

import java.io.Serializable;

public class HotSearch implements Serializable {
    private String word;

    public String getWord() {
        return word;
    }
}
