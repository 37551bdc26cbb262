/*
 * Holds one chapter title string, readable but with no setter here.
 */
package com.branovia.yiyue.db;

/**
 * 本地 txt 的章节标题
 */
public class BookCatalogue {
    private String bookCatalogue;

    public String getBookCatalogue() {
        return bookCatalogue;
    }
}
