/*
 * Wraps the ShareMsgBean share data returned under shareDetail.
 */
package com.sylera.pocketradio.model.result;

import com.sylera.pocketradio.model.bean.ShareMsgBean;

public class GiveVipResult {

    public ShareMsgBean shareDetail;
}
