/*
 * Response bean with two lists: data holds book entries with id, title, author, summary and cover,
 * while roll holds entries with id, position, picture, linked novel id and an untyped add time.
 */
package com.branovia.yiyue.bean;

import java.util.List;

public class Free extends BaseBean {

    public List<DataBean> data;
    public List<RollBean> roll;

    public static class DataBean {
        public int id;
        public String title;
        public String author;
        public String summary;
        public String cover;
    }

    public static class RollBean {
        /**
         * id : 1
         * position : 1
         * novelId : 11
         * addTime : null
         */

        public int id;
        public String position;
        public String pic;
        public int novelId;
        public Object addTime;
    }
}
