/*
 * Wraps one HomeFeedsBean, exposed through the public detail field.
 */
package com.sylera.pocketradio.model.result;

import com.sylera.pocketradio.model.HomeFeedsBean;

public class FeedDetailResult {
    public HomeFeedsBean detail;
}
