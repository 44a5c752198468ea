package com.ixrotec.common.bean;

/**
 * Feedback or complaint: its text, image urls (JSON list), type and the id it is about.
 */
public class FeedBackBody {
    public String content;
    public String imgUrl;
    public int type;
    public String bid;
}
