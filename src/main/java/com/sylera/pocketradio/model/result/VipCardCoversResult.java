/*
 * Holds the cover images offered for a VIP card, one ListBean per cover with its ids, image path,
 * sort order and int status flags.
 */
package com.sylera.pocketradio.model.result;

import java.io.Serializable;
import java.util.List;

public class VipCardCoversResult implements Serializable {
    public List<ListBean> list;

    public static class ListBean implements Serializable {
        /**
         * id : 98
         * vipCardId : 46
         * imgUrl : vipCard/cover/9f5b1eb555434record.png
         * type : 1
         * sort : 1
         * status : 1
         * isDefault : 1
         */

        public int id;
        public int vipCardId;
        public String imgUrl;
        public int type;
        public int sort;
        public int status;
        public int isDefault;
        /**
         * select is absent from the sample reply above, so it stays false unless other code sets
         * it.
         */
        public boolean select;
    }
}
