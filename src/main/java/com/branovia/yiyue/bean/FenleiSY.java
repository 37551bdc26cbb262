/*
 * Response holder listing named groups, each with class items that carry an integer id, a name, a
 * picture reference and a book count. No setters exist, so the values come only from however the
 * object is built.
 */
package com.branovia.yiyue.bean;

import java.util.List;

public class FenleiSY {

    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Group level: name is the heading and classItems the entries under it; the list stays null
     * until something fills it.
     */
    public static class DataBean {
        private String name;
        private List<ClassItemsBean> classItems;

        public String getName() {
            return name;
        }

        public List<ClassItemsBean> getClassItems() {
            return classItems;
        }

        public static class ClassItemsBean {
            private int id;
            private String name;
            private String classifyPic;
            private int bookNumber;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getClassifyPic() {
                return classifyPic;
            }

            public int getBookNumber() {
                return bookNumber;
            }
        }
    }
}
