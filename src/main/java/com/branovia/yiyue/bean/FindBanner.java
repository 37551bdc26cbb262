/*
 * Banner response bean: a list of entries, each with an id, position text, picture, linked novel
 * id and an untyped add time.
 */
package com.branovia.yiyue.bean;

import java.io.Serializable;
import java.util.List;

public class FindBanner extends BaseBean implements Serializable {

    /**
     * id : 01
     * novelId : 00
     * addTime : null
     */

    public List<DataBean> data;

    public static class DataBean {
        public int id;
        public String position;
        public String pic;
        public int novelId;
        public Object addTime;
    }
}
