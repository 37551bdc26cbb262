/*
 * Single mutable name holder with a getter and a setter.
 */
package com.branovia.yiyue.bean;

public class Titlei {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
