/*
 * Paged album grid of 4 columns by 2 rows, so one page holds 8 items. The arrow buttons scroll the
 * recycler view sideways by about one page width. updatePageInfo works out the current and total
 * page from the first fully visible item and the album struct's counts, and from these it sets the
 * page label, the arrow and edge-marker visibility and the video total.
 */
package yusi.ui.impl;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import yusi.R;
import yusi.listmodel.ListModel;
import yusi.struct.impl.StructAlbum;
import yusi.ui.base.BaseListActivity;

public class AlbumActivity extends BaseListActivity {
    private static final int COLUMN_COUNT = 4;
    private static final int ROW_COUNT = 2;
    @Bind(R.id.arrow_left) ImageView arrowLeft;
    @Bind(R.id.arrow_right) ImageView arrowRight;
    @Bind(R.id.bar_title) TextView barTitle;
    @Bind(R.id.total) TextView total;
    @Bind(R.id.pages) TextView pages;
    @Bind(R.id.has_left) ImageView hasLeft;
    @Bind(R.id.has_right) ImageView hasRight;
    /**
     * Source of the loaded count and the total count that updatePageInfo reads.
     */
    StructAlbum albumStruct=new StructAlbum();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    @OnClick(R.id.arrow_left)
    public void onClickLeft() {
        // Paging is skipped while the list has no child views.
        if (listModel.getRecyclerView().getChildCount() > 0) {
            int space1 = getResources().getDimensionPixelSize(R.dimen.space_1);
            int space2 = getResources().getDimensionPixelSize(R.dimen.space_2);
            // Integer division rounds the width plus four gaps to a multiple of 4, then negates it
            // to scroll left. For example, width 1000 with space1 10 gives (1040/4)*4 = 1040, so
            // the scroll is -1040 + 4*space2.
            int offsetLeft = -((listModel.getRecyclerView().getMeasuredWidth() + space1 * COLUMN_COUNT) / COLUMN_COUNT) * COLUMN_COUNT;
            int adjust = space2 * COLUMN_COUNT;
            int scroll = offsetLeft + adjust;
            listModel.getRecyclerView().smoothScrollBy(scroll, 0);
        }
    }

    @OnClick(R.id.arrow_right)
    public void onClickRight() {
        if (listModel.getRecyclerView().getChildCount() > 0) {
            int space1 = getResources().getDimensionPixelSize(R.dimen.space_1);
            int space2 = getResources().getDimensionPixelSize(R.dimen.space_2);
            int offsetRight = ((listModel.getRecyclerView().getMeasuredWidth() + space1 * COLUMN_COUNT) / COLUMN_COUNT) * COLUMN_COUNT;
            // Mirror of the left step: the same page width minus four space2 gaps, scrolled to the
            // right.
            int adjust = -(space2 * COLUMN_COUNT);
            int scroll = offsetRight + adjust;
            listModel.getRecyclerView().smoothScrollBy(scroll, 0);
        }
    }
    /**
     * Page label and arrows change only with a LinearLayoutManager; the total-videos label is set
     * either way.
     */
    final void updatePageInfo() {
        RecyclerView.LayoutManager layoutManager = listModel.getRecyclerView().getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            // 计算当前页
            int currentPage = 1 + ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition() / (COLUMN_COUNT * ROW_COUNT);

            // 无数据时当前页改为0
            currentPage = (albumStruct.getCount() != 0) ? currentPage : 0;

            // 计算总页数
            int totalPage = (albumStruct.getTotalCount() == 0) ? 0 : (albumStruct.getTotalCount() + (COLUMN_COUNT * ROW_COUNT) - 1) / (COLUMN_COUNT * ROW_COUNT);

            // 设置页数
            boolean multiPage = albumStruct.getCount() > COLUMN_COUNT * ROW_COUNT;
            // The label shows only when more than 8 items are loaded. For example, first fully
            // visible position 8 gives page 1 + 8/8 = 2, and total count 17 gives (17+7)/8 = 3, so
            // the text reads 第2/3页.
            pages.setText(multiPage ? "第" + currentPage + "/" + totalPage + "页" : "");

            // 设置页边箭头的可见性
            boolean showLeftArrow = (currentPage > 1);
            arrowLeft.setVisibility(showLeftArrow ? View.VISIBLE : View.INVISIBLE);

            // The right arrow needs a later page to go to; when both counts are 0, currentPage and
            // totalPage are 0 and both arrows hide. The has-left and has-right markers follow the
            // arrows.
            boolean showRightArrow = (totalPage > 0 && currentPage < totalPage);
            arrowRight.setVisibility(showRightArrow ? View.VISIBLE : View.INVISIBLE);
            hasLeft.setVisibility(showLeftArrow ? View.VISIBLE : View.INVISIBLE);
            hasRight.setVisibility(showRightArrow ? View.VISIBLE : View.INVISIBLE);
        }

        // 设置总视频数
        total.setText("共 " + albumStruct.getTotalCount() + " 个视频");

    }
    @Override
    public ListModel createListModel() {
        // Supplies the list model that BaseListActivity drives, built with this activity.
        return new AlbumListModel(this);
    }
}
