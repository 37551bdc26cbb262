/*
 * LitePal row for a browsing record: a time string, the book name and its book id, all with
 * getters and setters.
 */
package com.branovia.yiyue.db;

import org.litepal.crud.DataSupport;

/**
 * 浏览记录, 每本书一行
 */
public class LiuLangList extends DataSupport {
    private String time;
    private String bookName;
    /**
     * Book id that LiulangActivity hands to XiangqingActivity when the row is tapped.
     */
    private int shubenId;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public int getShubenId() {
        return shubenId;
    }

    public void setShubenId(int shubenId) {
        this.shubenId = shubenId;
    }
}
