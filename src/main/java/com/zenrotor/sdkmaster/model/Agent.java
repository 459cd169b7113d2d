/*
 * Holds the channel and sub-channel as public string fields.
 */
package com.zenrotor.sdkmaster.model;

public class Agent {
    public String ch;
    public String sub_ch;
}
