/*
 * Response holder with a status code, a list of entries that pair a picture with a novelId, and
 * one separate sj object holding an id and a title.
 */
package com.branovia.yiyue.bean;

import java.util.List;

public class SjlunboBean {

    /**
     * status : 1
     * data : [{"pic":"http://...","novelId":12}]
     * sj : {"id":5,"title":"..."}
     */

    private int status;
    private List<DataBean> data;
    private SjBean sj;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public SjBean getSj() {
        return sj;
    }

    /**
     * Each entry links one picture to a book through novelId.
     */
    public static class DataBean {
        private String pic;
        private int novelId;

        public String getPic() {
            return pic;
        }

        public int getNovelId() {
            return novelId;
        }
    }

    /**
     * Unlike the other nested types, sj has setters, so its id and title can be changed after the
     * response is built.
     */
    public static class SjBean {
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
