/*
 * Bean subclass of BaseBean that adds one public string field, data.
 */
package com.branovia.yiyue.pay;

import com.branovia.yiyue.bean.BaseBean;

public class Info extends BaseBean {
    public String data;
}
