/*
 * Child row of the two-level list, holding an id, title, price, purchase flag and url, which the
 * adapter draws with the level-1 view type.
 */
package com.branovia.yiyue.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.branovia.yiyue.ui.adapter.DownListAdapter;

public class Level1Item implements MultiItemEntity {
    public int id ;
    public String title;
    public boolean buy ;
    public double price ;
    public String url ;
    public Boolean isSelect = false;
    public boolean isDown = false;

    /**
     * Price comes before buy here, unlike the field order.
     */
    public Level1Item(int id, String title,double price, boolean buy,String url) {
        this.id = id;
        this.title = title;
        this.price = price ;
        this.buy = buy;
        this.url = url ;
    }

    @Override
    public int getItemType() {
        return DownListAdapter.TYPE_LEVEL_1;
    }
}
