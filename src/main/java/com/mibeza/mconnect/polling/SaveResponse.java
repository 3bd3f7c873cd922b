package com.mibeza.mconnect.polling;

/**
 * Answer type of the polling SaveAnswer call, which nothing makes.
 */
public class SaveResponse {
}
