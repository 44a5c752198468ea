/*
 * Three public int counters, each starting at 0, read and written directly because there are no
 * accessors.
 */
package com.ixrotec.common.event;

/**
 *描述：未读消息角标
 */


public class UnReadCountEvent {


    public int dynciaCount = 0;
    public int contactsCount = 0;
    public int homeBannerCount = 0;


}
