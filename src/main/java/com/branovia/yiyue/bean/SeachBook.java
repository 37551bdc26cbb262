/*
 * Search result bean: a list of books, each with an id, title, author, summary and cover.
 */
package com.branovia.yiyue.bean;

import java.util.List;

public class SeachBook extends BaseBean{

    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public String title;
        public String author;
        public String summary;
        public String cover;
    }
}
