/*
 * Paging parameters page and pageCount for a feed image request.
 */
package com.sylera.pocketradio.model.param;

import java.io.Serializable;

public class FeedImgBody implements Serializable {
    public int page;
    public int pageCount;
}
