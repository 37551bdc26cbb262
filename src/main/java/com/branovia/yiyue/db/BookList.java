/*
 * LitePal row for one shelved book. Extending DataSupport gives it save, update and delete, and
 * each field is stored as a column. Besides name and file path it keeps the server book id, a
 * chapter id, the reading offset, the text encoding, a picture reference and two further integer
 * ids.
 */
package com.branovia.yiyue.db;

import org.litepal.crud.DataSupport;

/**
 * 书架上的书: 本地 txt 路径, 阅读位置, 编码, 封面
 */
public class BookList extends DataSupport {
    private int id;
    private String bookname;
    private String bookpath;
    private int shubenId;
    private int zhangJid;
    /**
     * A long, so byte or character offsets into large files do not overflow, as an int would past
     * about 2.1 billion.
     */
    private long begin;
    /**
     * Stored per book, so a reader can decode the file at bookpath with the right encoding rather
     * than a default one.
     */
    private String charset;
    private String pic;
    private int nextid;
    private int upid;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBookname() {
        return bookname;
    }

    public void setBookname(String bookname) {
        this.bookname = bookname;
    }

    public String getBookpath() {
        return bookpath;
    }

    public void setBookpath(String bookpath) {
        this.bookpath = bookpath;
    }

    public int getShubenId() {
        return shubenId;
    }

    public void setShubenId(int shubenId) {
        this.shubenId = shubenId;
    }

    public int getZhangJid() {
        return zhangJid;
    }

    public void setZhangJid(int zhangJid) {
        this.zhangJid = zhangJid;
    }

    public long getBegin() {
        return begin;
    }

    public void setBegin(long begin) {
        this.begin = begin;
    }

    public String getCharset() {
        return charset;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getNextid() {
        return nextid;
    }

    public void setNextid(int nextid) {
        this.nextid = nextid;
    }

    public int getUpid() {
        return upid;
    }

    public void setUpid(int upid) {
        this.upid = upid;
    }
}
