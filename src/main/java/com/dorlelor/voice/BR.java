/*
 * Holds the data binding property id named status for this module.
 */
package com.dorlelor.voice;

public class BR {
  public static final int status = 28;
}
