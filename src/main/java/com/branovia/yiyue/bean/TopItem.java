/*
 * Response bean listing rankings, each with a numeric id and string fields for type, picture, name
 * and three entries named One, Two and Three.
 */
package com.branovia.yiyue.bean;

import java.util.List;

public class TopItem extends BaseBean {

    public List<DataBean> data;

    public static class DataBean {
        public int id;
        public String rankingType;
        public String rankingPic;
        public String rankingName;
        public String rankingOne;
        public String rankingThree;
        public String rankingTwo;
    }
}
