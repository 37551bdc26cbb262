/*
 * Response bean for a ranked book list: each entry carries a book id, title, author, summary and
 * cover plus a name field, which the sample shows as the list's label.
 */
package com.branovia.yiyue.bean;

import java.util.List;

public class TopFragmentItem extends BaseBean {

    public List<DataBean> data;

    public static class DataBean {
        /**
         * id : 116
         * title : 我的女友是猫妖
         * summary : 《我家女友是猫妖》，轻松爆逗流，一对相爱相杀的小冤家，盛满惊喜的一场人妖恋，猫老虎妖魔合体，傲娇与变态的逗趣撞载，是一部轻松的都市异恋故事！工作多年小心翼翼的宁小宝某天突然发现女友的秘密——自己的女朋友是一只毛茸茸的萌萌猫，并且有个有点奇葩的“好姐妹”，一个穿越而来的“相公”，骚扰……
         * name : 推荐榜
         */

        public int id;
        public String name;
        public String summary;
        public String cover;
        public String title;
        public String author;
    }
}
