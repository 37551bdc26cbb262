/*
 * Response holder with a list of books, each giving id, cover, title, summary, author and a
 * separate name string; there are no setters and no status code.
 */
package com.branovia.yiyue.bean;

import java.util.List;

public class WzBdBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String cover;
        private String title;
        private String summary;
        private String author;
        private String name;

        public int getId() {
            return id;
        }

        public String getCover() {
            return cover;
        }

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public String getAuthor() {
            return author;
        }

        public String getName() {
            return name;
        }
    }
}
