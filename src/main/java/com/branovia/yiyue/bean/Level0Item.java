/*
 * Parent row of a two-level expandable list: it holds Level1Item children through the library's
 * expandable base class and tells the adapter to draw it with the level-0 view type.
 */
package com.branovia.yiyue.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.branovia.yiyue.ui.adapter.DownListAdapter;

public class Level0Item extends AbstractExpandableItem<Level1Item> implements MultiItemEntity {
    public String name ;
    public boolean isSelectAll = false;
    public boolean isDown = false;

    public Level0Item(String name) {
        this.name = name;
    }

    @Override
    public int getLevel() {
        // Zero marks this row as the top level of the expand hierarchy.
        return 0 ;
    }

    @Override
    public int getItemType() {
        return DownListAdapter.TYPE_LEVEL_0;
    }
}
