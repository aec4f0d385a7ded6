/*
 * List answer of entries with an id, a name and a key, plus a status string. Each entry prints as
 * its name alone, so the id and key stay hidden wherever an entry is turned into text.
 */
package com.zk.balddeliveryclient.bean;

import java.util.List;

public class DictBean {

    private List<DataBean> data;
    private String status;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class DataBean {

        private String id;
        private String name;
        private String key;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        /**
         * The menu dialogs show an item by its text.
         */
        @Override
        public String toString() {
            // Returns null when name is absent, and string concatenation then shows "null".
            return name;
        }
    }
}
