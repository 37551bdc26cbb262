/*
 * Flat, mutable holder for the book detail header. It copies the NovelBean fields from ShujiXq and
 * adds name and count, which ShujiXq keeps on NovelTypeBean and on its DataBean, so a screen can
 * read everything from one object. Each field has a plain getter and setter, and no checks are
 * made on any value.
 */
package com.branovia.yiyue.bean;

/**
 * 书籍详情页头部的数据, 由 ShujiXq 填充
 */
public class Xqjianjie {
    private int chapterId;
    private String author;
    private String cover;
    private String title;
    /**
     * Filled from the category level of the response, not from the book itself.
     */
    private String name;
    /**
     * Filled from the response root's count, so it is not tied to any list held here.
     */
    private int count;
    private String summary;
    /**
     * grade, wordCount and isFull stay as text, the same as in the source response.
     */
    private String grade;
    private String wordCount;
    private String isFull;
    private int red;
    private int collectionCount;

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getWordCount() {
        return wordCount;
    }

    public void setWordCount(String wordCount) {
        this.wordCount = wordCount;
    }

    public String getIsFull() {
        return isFull;
    }

    public void setIsFull(String isFull) {
        this.isFull = isFull;
    }

    public int getRed() {
        return red;
    }

    public void setRed(int red) {
        this.red = red;
    }

    public int getCollectionCount() {
        return collectionCount;
    }

    public void setCollectionCount(int collectionCount) {
        this.collectionCount = collectionCount;
    }
}
