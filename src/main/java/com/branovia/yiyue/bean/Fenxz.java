/*
 * Mutable holder of four integer values, each with a plain getter and setter and no validation, so
 * any int is accepted and a value never set reads as Java's default of 0.
 */
package com.branovia.yiyue.bean;

public class Fenxz {
    private int leibie;
    private int shoufei;
    private int zhuangtai;
    private int xuanz;

    public int getLeibie() {
        return leibie;
    }

    public void setLeibie(int leibie) {
        this.leibie = leibie;
    }

    public int getShoufei() {
        return shoufei;
    }

    public void setShoufei(int shoufei) {
        this.shoufei = shoufei;
    }

    public int getZhuangtai() {
        return zhuangtai;
    }

    public void setZhuangtai(int zhuangtai) {
        this.zhuangtai = zhuangtai;
    }

    public int getXuanz() {
        return xuanz;
    }

    public void setXuanz(int xuanz) {
        this.xuanz = xuanz;
    }
}
