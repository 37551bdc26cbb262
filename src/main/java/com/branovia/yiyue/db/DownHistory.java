/*
 * LitePal row for one downloaded chapter, keyed by book and chapter ids and recording its name and
 * file path; only bookpath can be read back through a getter.
 */
package com.branovia.yiyue.db;

import org.litepal.crud.DataSupport;

/**
 * 已下载的章节, 每章一行
 */
public class DownHistory extends DataSupport {
    private int bookId;
    private int chapterId;
    private String chapterName;
    private String bookpath;

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getBookpath() {
        return bookpath;
    }

    public void setBookpath(String bookpath) {
        this.bookpath = bookpath;
    }
}
