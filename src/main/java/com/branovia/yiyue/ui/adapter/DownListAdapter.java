/*
 * Drives an expandable two-level download list: Level0Item group rows and Level1Item chapter rows
 * share one flat data list through BaseMultiItemQuickAdapter. Tapping a group expands or collapses
 * it, its select icon toggles every child, and tapping a chapter not yet downloaded toggles that
 * chapter. Each toggle recomputes the group's isSelectAll, then isAllselect reports the overall
 * state and asks for a price recount through OnSelectClickListener, so setSelectClickListener must
 * be called before any click or selectAll. downCallback and updataBuyInfo only change flags, and
 * the caller refreshes the list afterwards.
 */
package com.branovia.yiyue.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.branovia.yiyue.R;
import com.branovia.yiyue.bean.Level0Item;
import com.branovia.yiyue.bean.Level1Item;
import com.branovia.yiyue.utils.LogUtils;

import java.util.List;

/**
 * 项目名称：YIYUE
 * 类描述：下载目录的列表数据
 */
public class DownListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * These values must match what each entity's getItemType returns, because convert casts items
     * according to them.
     */
    public final static int TYPE_LEVEL_0 = 0;
    public final static int TYPE_LEVEL_1 = 1;
    private OnSelectClickListener onSelectClickListener;

    public DownListAdapter(List<MultiItemEntity> data) {
        super(data);
        // Each view type needs a layout registered here before rows of that type are created.
        addItemType(TYPE_LEVEL_0, R.layout.item_download_lv0);
        addItemType(TYPE_LEVEL_1, R.layout.item_download_lv1);

    }

    @Override
    protected void convert(final BaseViewHolder helper, final MultiItemEntity item) {
        switch (helper.getItemViewType()) {

            case TYPE_LEVEL_0:
                final Level0Item lv0 = (Level0Item) item;
                // When a group is downloaded (isDown), its select icon is hidden and the
                // downloaded label is shown in its place.
                helper.setText(R.id.tv_lv_title, lv0.name)
                        .setImageResource(R.id.iv_right, lv0.isExpanded() ? R.drawable.item_bottom : R.drawable.item_right)
                        //  非下载页面 isDown为false不显示
                        .setImageResource(R.id.iv_item_lv0_select, lv0.isSelectAll ? R.drawable.item_select : R.drawable.item_normal).setVisible(R.id.iv_item_lv0_select, !lv0.isDown)
                        .setVisible(R.id.tv_item_lv0_down, lv0.isDown ? true : false)
                        .addOnClickListener(R.id.iv_item_lv0_select);

                // The position is read when the click happens because expanding or collapsing
                // earlier groups shifts later rows.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = helper.getAdapterPosition();
                        if (lv0.isExpanded()) {
                            // collapse and expand add or remove this group's children in the flat
                            // data list, so every later index moves.
                            collapse(pos);
                        } else {
                            expand(pos);
                        }

                    }
                });

                // A listener set directly on the select icon handles the toggle here, alongside
                // the child click registered just above.
                helper.getView(R.id.iv_item_lv0_select).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtils.e(TAG, "lv0.getSubItems().get(0).id =" + lv0.getSubItems().get(0).id);
                        int pos = helper.getAdapterPosition();
                        // 设置lv0的isSelectAll的背景
                        setLv0ItemSelect(pos);
                    }
                });
                break;
            case TYPE_LEVEL_1:
                final Level1Item lv1 = (Level1Item) item;
                Level0Item item1 = (Level0Item) getData().get(getParentPosition(lv1));
                helper.setText(R.id.tv_lv1_chapter, lv1.title).setImageResource(R.id.iv_item_lv1_select, lv1.isSelect ? R.drawable.item_select : R.drawable.item_normal).setVisible(R.id.iv_item_lv1_select, !lv1.isDown).setVisible(R.id.tv_item_lv1_down, lv1.isDown ? true : false);


                // item 可以点击
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Downloaded chapters cannot be selected or deselected.
                        if (!lv1.isDown) {//设置lv1的背景

                            int pos = helper.getAdapterPosition();
                            setLv1ItemSelect(pos);
                        }
                    }
                });

                break;
        }
    }


    /**
     * 点击后改变lv0item的背景
     *
     * @param pos
     */
    private void setLv0ItemSelect(int pos) {
        // pos must index a Level0Item in the flat data; the flipped flag is copied to every child
        // in getSubItems, including downloaded ones.
        Level0Item lv0 = (Level0Item) getData().get(pos);
        lv0.isSelectAll = !lv0.isSelectAll;
        // 改变该章节下的lv1的背景
        for (int j = 0; j < lv0.getSubItems().size(); j++) {
            Level1Item levelItem = lv0.getSubItems().get(j);
            levelItem.isSelect = lv0.isSelectAll;
        }
        // 判断是否全选了 如果是返回全选按钮，
        isAllselect();
        // A full refresh redraws the group icon and any visible children.
        notifyDataSetChanged();
    }

    /**
     * 点击后是lv1的背景颜色
     *
     * @param pos
     */
    private void setLv1ItemSelect(int pos) {

        Level1Item lv1 = (Level1Item) getData().get(pos);
        lv1.isSelect = !lv1.isSelect;

        // The parent is found through the library's getParentPosition, which searches the flat
        // data.
        Level0Item lv0 = (Level0Item) getData().get(getParentPosition(lv1));
        // 如果这章节下面的是全选中的就改变这章节的背景图片
        boolean isAllSelect = false;
        // Children [selected, selected, unselected] give false at the third child; if every child
        // is selected the result is true, and a group with no children stays false.
        for (int j = 0; j < lv0.getSubItems().size(); j++) {

            Level1Item levelItem = lv0.getSubItems().get(j);

            if (!levelItem.isSelect) {
                isAllSelect = false;
                break;
            } else {
                isAllSelect = true;
            }
        }
        lv0.isSelectAll = isAllSelect;
        // 判断是否全选了 如果是返回全选按钮，
        isAllselect();
        notifyDataSetChanged();
    }

    /**
     * Walks the flat data in order: each group row resets isAllDown, and each chapter row marks
     * itself downloaded if its id matches and clears isAllDown if it is not downloaded. The parent
     * gets the running value after every child, so children [down, not, down] leave the group at
     * false; only children present in the data list are visited.
     */
    public void downCallback(int  chapterId) {

        boolean isAllDown = true;
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getItemType() == TYPE_LEVEL_0) {// 每一卷重新判断
                isAllDown = true;
            }
            if (getData().get(i).getItemType() == TYPE_LEVEL_1) {


                Level1Item level1Item = (Level1Item) getData().get(i);
                LogUtils.e(TAG, "i= " + i);
                if (level1Item.id ==chapterId) {
                    level1Item.isDown = true;
                }
                if (level1Item.isDown) {
                } else {
                    isAllDown = false;
                }
                // 判断一下是否全下载
                Level0Item level0Item = (Level0Item) getData().get(getParentPosition(level1Item));
                LogUtils.e(TAG,"isAllDown = "+isAllDown);
                level0Item.isDown = isAllDown;


            }
        }

    }

    /**
     * 更新购买信息
     *
     * @param cids
     */
    public void updataBuyInfo(List<Integer> cids) {
        // For each id the scan stops at the first chapter row with that id, marks it bought and
        // deselects it; no refresh or price recount is triggered here.
        for (int chapterId : cids) {

            for (int i = 0; i < getData().size(); i++) {
                if (getData().get(i).getItemType() == TYPE_LEVEL_1) {

                    Level1Item lv1 = (Level1Item) getData().get(i);

                    // 判断是否在存在购买的章节
                    if (lv1.id == chapterId) {
                        lv1.buy = true;
                        lv1.isSelect = false;
                        break;
                    }
                }
                LogUtils.e(TAG, "153  i  =" + i);
            }

            LogUtils.e(TAG, "155 chapterId =" + chapterId);
        }
    }


    public interface OnSelectClickListener {
        void isAllSelect(boolean isAll);

        void countPrice();
    }

    /**
     * True only when every group row in the data list has isSelectAll set; with no group rows it
     * stays false.
     */
    private void isAllselect() {
        boolean isAllSelect = false;
        for (int i = 0; i < getData().size(); i++) {

            if (getData().get(i).getItemType() == TYPE_LEVEL_0) {
                Level0Item lv0 = (Level0Item) getData().get(i);
                if (!lv0.isSelectAll) {
                    isAllSelect = false;
                    break;
                } else {
                    isAllSelect = true;
                }
            }
        }
        // Dereferences the listener directly, so a listener has to be registered before any
        // selection change.
        onSelectClickListener.isAllSelect(isAllSelect);
        onSelectClickListener.countPrice();
    }

    /**
     * @param isSelect
     */
    public void selectAll(Boolean isSelect) {

        // Sets every group and all of its children from getSubItems, including children of
        // collapsed groups; it only triggers a price recount, with no all-selected callback and no
        // refresh.
        for (int i = 0; i < getData().size(); i++) {

            if (getData().get(i).getItemType() == TYPE_LEVEL_0) {
                Level0Item lv0 = (Level0Item) getData().get(i);
                LogUtils.e(TAG, "i= " + i);
                lv0.isSelectAll = isSelect;
                for (int j = 0; j < lv0.getSubItems().size(); j++) {
                    Level1Item levelItem = lv0.getSubItems().get(j);
                    levelItem.isSelect = isSelect;
                }
            }
        }
        onSelectClickListener.countPrice();
    }

    // 设置选中监听
    public void setSelectClickListener(OnSelectClickListener selectClickListener) {
        this.onSelectClickListener = selectClickListener;
    }
}
