/*
 * Response holder with a list of sections, each holding a sour list of books described by id,
 * title, cover, summary and author.
 */
package com.branovia.yiyue.bean;

import java.util.List;

public class ShuChengBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Books sit two levels deep, so callers walk data and then each entry's sour list; either list
     * is null until something fills it.
     */
    public static class DataBean {
        private List<SourBean> sour;

        public List<SourBean> getSour() {
            return sour;
        }

        public static class SourBean {
            private int id;
            private String title;
            private String cover;
            private String summary;
            private String author;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCover() {
                return cover;
            }

            public String getSummary() {
                return summary;
            }

            public String getAuthor() {
                return author;
            }
        }
    }
}
