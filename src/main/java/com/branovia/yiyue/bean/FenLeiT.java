/*
 * Response holder that puts a status code over a list of groups, each holding lz entries that pair
 * a display label with a value.
 */
package com.branovia.yiyue.bean;

import java.util.List;

public class FenLeiT {

    /**
     * status : 1
     * data : [{"lz":[{"chooseType":"全部","chooseTypeValue":"0"}]}]
     */

    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private List<LzBean> lz;

        public List<LzBean> getLz() {
            return lz;
        }

        /**
         * One option: chooseType is the text shown, chooseTypeValue the value that goes with it.
         */
        public static class LzBean {
            private String chooseType;
            /**
             * Kept as a String even when numeric, as in the "0" sample, so callers compare or
             * parse it themselves.
             */
            private String chooseTypeValue;

            public String getChooseType() {
                return chooseType;
            }

            public String getChooseTypeValue() {
                return chooseTypeValue;
            }
        }
    }
}
