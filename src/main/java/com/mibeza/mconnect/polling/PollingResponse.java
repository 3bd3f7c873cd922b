package com.mibeza.mconnect.polling;

import java.io.Serializable;

/**
 * The FCM "question" payload, carried as an intent extra.
 */
public class PollingResponse implements Serializable {
}
