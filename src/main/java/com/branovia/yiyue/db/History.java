/*
 * LitePal row for one search entry: the query text and a time string, with id readable but having
 * no setter.
 */
package com.branovia.yiyue.db;

import org.litepal.crud.DataSupport;

/**
 * 搜索历史
 */
public class History extends DataSupport {
    private int id;
    private String content;
    private String time;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
