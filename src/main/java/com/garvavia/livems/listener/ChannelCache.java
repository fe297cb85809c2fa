/*
 * Registers as an HTTP session attribute listener, but each of its three callbacks ignores its
 * event and does nothing.
 */
package com.garvavia.livems.listener;

import javax.servlet.http.HttpSessionAttributeListener;
import javax.servlet.http.HttpSessionBindingEvent;

public class ChannelCache implements HttpSessionAttributeListener {

    public void attributeAdded(HttpSessionBindingEvent arg0) {
    }

    public void attributeRemoved(HttpSessionBindingEvent arg0) {
    }

    public void attributeReplaced(HttpSessionBindingEvent arg0) {
    }

}
