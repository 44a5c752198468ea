/*
 * Serializable group of contact images with a sort key, a type label, a selection flag and an
 * index. Each group holds image entries.
 */
package com.ixrotec.common.bean;

import java.io.Serializable;
import java.util.List;

public class ContactUserImageBean implements Serializable {

    public Integer sort;
    public List<ImageListDTO> imageList;
    public boolean isSele;
    public String type;
    public int extendIndex;

    public static class ImageListDTO implements Serializable {

        public String imgUrl;
        public String remark;

        public String type;
        public Integer id;


        /**
         * A null id becomes 0 and is kept in the field.
         */
        public Integer getId() {
            if (id == null)
                id = 0;
            return id;
        }

    }
}
