/*
 * Response bean holding a list of novel entries, each with a title, cover image, a top-left image,
 * summary and numeric novel id, plus the status and message inherited from BaseBean.
 */
package com.branovia.yiyue.bean;

import java.util.List;

public class ExerciseItem extends BaseBean {

    public List<DataBean> data;

    public static class DataBean {
        /**
         * title : 重生 囚禁
         * summary : 一位老法师，感觉自己大限将至，于是有了破规传授的冲动。不愧是老法师见识就是不同，人家一出手，就把法界里出了名的腹黑大反派的命根子给端了。从此还俗穿红嫁老公，一身卖萌扮御姐无师自通。夫妻俩相爱相许终相杀......三千年后的今天，他先遣词臣为谋士，为夫主拿下西楚，再开始绝赢计为夫主开创四世繁华盛世。这些都可以接受，唯有马爹和词臣让她抓狂，马爹全字辈统统远离她，词臣全字辈统统靠后远离她，所以这对活宝是要屠绝全天下的语言吗？
         * novel_id : 2
         */

        public String title;
        public String cover;
        public String left_top_pic;
        public String summary;
        public int novel_id;
    }
}
