/*
 * Response bean for a chapter list: data holds an account balance and named chapter groups, and
 * each group lists its chapters with book id, chapter id, name, price, purchase flag, URL and word
 * count.
 */
package com.branovia.yiyue.bean;

import java.util.List;

public class DownListInfo extends BaseBean {
    public DataBean data;

    public static class DataBean {
        public double balance;
        public List<ChapterBean> chapter;

        public static class ChapterBean {
            public String name;
            public List<ContentBean> content;

            public static class ContentBean {
                public int bookId;
                public boolean buy;
                public String chapterName;
                public int id;
                public double price;
                public String url;
                public int wordCount;
            }
        }
    }
}
