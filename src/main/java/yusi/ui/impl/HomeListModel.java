/*
 * Drives the horizontal home grid from activity.homeStruct. Position 0 is a banner cell (view type
 * 1) spanning all three rows. It holds a FlowViewPager over the first bigEpisodeCount items and
 * two fixed tiles for items bigEpisodeCount and bigEpisodeCount+1. Every later position is a
 * single tile (type 0) for the struct items after those. HomeLayoutManager, HomeSpanSizeLookup and
 * HomeItemDecoration, created below, place and space the cells, and one holder class serves both
 * view types.
 */
package yusi.ui.impl;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.scrollviewpager.FlowViewPager;
import com.scrollviewpager.indicator.CirclePageIndicator;

import yusi.R;
import yusi.listmodel.ListModel2;
import yusi.struct.base.StructDataSource;
import yusi.ui.widget.ItemMain;
import yusi.ui.widget.RatioLayout;

class HomeListModel extends ListModel2 {
    final MainActivity activity;

    HomeListModel(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public StructDataSource getDataSource() {
        return activity.homeStruct;
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        return new HomeAdapter();
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return new HomeItemDecoration(this);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        // Three spans with horizontal orientation give three rows that scroll sideways.
        final GridLayoutManager manager = new HomeLayoutManager(this, context, 3, LinearLayoutManager.HORIZONTAL, false);
        // The lookup gives position 0 all three spans, so the banner fills a whole column.
        manager.setSpanSizeLookup(new HomeSpanSizeLookup(this));
        return manager;
    }

    class HomeAdapter extends ListModelAdapter {
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((BannerViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        public BannerViewHolder createItemHolder(ViewGroup parent, int viewType) {

            // Any other viewType returns null. getItemViewType only ever yields 0 or 1.
            if (viewType == 0) {
                return new BannerViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_main, parent, false), viewType);
            } else if (viewType == 1) {
                return new BannerViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_scroll, parent, false), viewType);
            }

            return null;
        }

        public void bindItem(BannerViewHolder holder, int position) {
            int type = getItemViewType(position);
            if (type == 0) {
                // Tile position 1 maps to item bigEpisodeCount + 2, the first item after the
                // banner pages and its two fixed tiles. With bigEpisodeCount 3, position 1 binds
                // item 5 and position 4 binds item 8.
                holder.itemMain.bind(activity.homeStruct, position - 1 + activity.homeStruct.bigEpisodeCount + 2);
            } else if (type == 1) {
                holder.leftItem.bind(activity.homeStruct, activity.homeStruct.bigEpisodeCount);
                holder.rightItem.bind(activity.homeStruct, activity.homeStruct.bigEpisodeCount + 1);
                // Each rebind of the banner cell also tells its pager to rebuild its pages.
                holder.viewFlow.getAdapter().notifyDataSetChanged();
            }
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? 1 : 0;
        }

        @Override
        public int getItemCount() {
            // The count is struct size minus the banner pages and the two fixed tiles, plus one
            // for the banner cell. With size 10 and bigEpisodeCount 3 this gives 6 positions, and
            // the last tile, position 5, binds item 9.
            return activity.homeStruct.getSize() > 0 ? activity.homeStruct.getSize() - activity.homeStruct.bigEpisodeCount - 1 : 0;
        }

        class BannerViewHolder extends RecyclerView.ViewHolder implements ViewPager.OnPageChangeListener, View.OnClickListener, View.OnFocusChangeListener {
            /**
             * Every holder creates its own BannerPagerAdapter, but only type-1 holders attach it
             * to viewFlow.
             */
            private PagerAdapter pagerAdapter = new BannerPagerAdapter(this);
            private FlowViewPager viewFlow;
            private ItemMain leftItem, rightItem;

            /**
             * Set only in type-0 holders. In banner holders it stays null, while viewFlow,
             * leftItem and rightItem are null in tile holders.
             */
            ItemMain itemMain;

            public BannerViewHolder(View itemView, int viewType) {
                super(itemView);

                if (viewType == 0) {
                    itemMain = (ItemMain) itemView.findViewById(R.id.item);
                    // A ratio of 1.778 is roughly 16:9, applied in BorderHeight mode; the two
                    // banner tiles use the same value.
                    itemMain.setRatio(1.778f, RatioLayout.Mode.BorderHeight);
                } else if (viewType == 1) {
                    ((RatioLayout) itemView).setRatio(1.186f, RatioLayout.Mode.BorderHeight);

                    viewFlow = (FlowViewPager) itemView.findViewById(R.id.viewflow);
                    leftItem = (ItemMain) itemView.findViewById(R.id.item1);
                    rightItem = (ItemMain) itemView.findViewById(R.id.item2);
                    leftItem.setRatio(1.778f, RatioLayout.Mode.BorderHeight);
                    rightItem.setRatio(1.778f, RatioLayout.Mode.BorderHeight);

                    viewFlow.setAdapter(pagerAdapter);
                    // Started in the constructor, right after the adapter is attached.
                    viewFlow.start();
                    CirclePageIndicator indicator = (CirclePageIndicator) itemView.findViewById(R.id.viewflowindic);
                    indicator.setViewPager(viewFlow);
                    // The page-change listener is registered through the indicator, and its three
                    // callbacks here do nothing.
                    indicator.setOnPageChangeListener(this);

                    RelativeLayout scrollView = (RelativeLayout) itemView.findViewById(R.id.scroll_view);
                    // Click and focus are handled on the scroll_view container rather than on
                    // individual pages.
                    scrollView.setOnClickListener(this);
                    scrollView.setOnFocusChangeListener(this);
                }
            }

            /**
             * Gives BannerPagerAdapter, a separate class, access to the enclosing model and its
             * activity.
             */
            HomeListModel getListModel() {
                return HomeListModel.this;
            }

            @Override
            public void onPageSelected(int position) {
                // Do Nothing
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                // Do Nothing
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
                // Do Nothing
            }

            @Override
            public void onClick(View v) {
                // Uses the same modulo as BannerPagerAdapter, so the launched item matches the
                // visible page. With bigEpisodeCount 4, current item 10 launches item 2.
                ItemMain.launch(activity, activity.homeStruct, viewFlow.getCurrentItem() % activity.homeStruct.bigEpisodeCount);
            }

            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                view.setSelected(hasFocus);
                if (hasFocus) {
                    // Focus grows the container by 5% with an animation, and losing focus animates
                    // it back to scale 1.
                    view.animate().scaleX(1.05f).scaleY(1.05f).start();
                } else {
                    view.animate().scaleX(1f).scaleY(1f).start();
                }
            }

            /**
             * Per-page holder for BannerPagerAdapter, stored as the page view's tag.
             */
            class ScrollItemHolder {
                ItemMain itemMain;
            }
        }
    }

}
