/*
 * Only declares CategoryBean, which holds an id, name, description and parentId.
 */
package com.sylera.pocketradio.model.result;

public class OnsiteCategoryResult {


    public static class CategoryBean {
        public int id;
        public String name;
        public String categoryDesc;
        public int parentId;
    }

}
