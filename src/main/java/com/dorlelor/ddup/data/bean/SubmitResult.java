package com.dorlelor.ddup.data.bean;

import java.io.Serializable;

/**
 * The server replies to the submit with no body that the app reads.
 */
public class SubmitResult implements Serializable {
}
