/*
 * Holds a list of categories, each with an id and a display name, both kept as strings, and offers
 * only getters and setters. categoryList stays null until it is set or filled by a deserializer.
 */
package com.zk.balddeliveryclient.activity.mch;

import java.util.List;

public class MchTypeBean {

    private List<Category> categoryList;

    public List<Category> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<Category> categoryList) {
        this.categoryList = categoryList;
    }

    /**
     * Category ids are strings, so compare them with equals rather than by number.
     */
    public static class Category {

        private String category_id;
        private String categoryname;

        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public String getCategoryname() {
            return categoryname;
        }

        public void setCategoryname(String categoryname) {
            this.categoryname = categoryname;
        }
    }
}
