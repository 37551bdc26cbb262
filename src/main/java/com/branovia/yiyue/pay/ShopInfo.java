/*
 * Immutable order description set once through the constructor. num and price are kept as Strings,
 * so any arithmetic means parsing them first.
 */
package com.branovia.yiyue.pay;

/**
 * 订单信息, type 1 包月, 2 阅币充值
 */
public class ShopInfo {
    private String title;
    private String num;
    private String price;
    private int type;

    /**
     * All four values are required up front, and there are no setters to change them later.
     */
    public ShopInfo(String title, String num, String price, int type) {
        this.title = title;
        this.num = num;
        this.price = price;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getNum() {
        return num;
    }

    public String getPrice() {
        return price;
    }

    public int getType() {
        return type;
    }
}
