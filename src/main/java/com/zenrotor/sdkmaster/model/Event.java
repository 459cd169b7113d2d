/*
 * Holds the name of a reported event as one public field.
 */
package com.zenrotor.sdkmaster.model;

/**
 * An event report, sent with the device parameters.
 */
public class Event {
    public String event;

    public Event(String event) {
        this.event = event;
    }
}
