/*
 * Feeds pages to the home banner's FlowViewPager. It reports Integer.MAX_VALUE pages so paging
 * appears endless, and folds each position back onto the first bigEpisodeCount items of homeStruct
 * by modulo. Each page view is reused through convertView, with a ScrollItemHolder kept in its
 * tag.
 */
package yusi.ui.impl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scrollviewpager.adapter.FlowPagerAdapter;

import yusi.R;
import yusi.ui.widget.ItemMain;

class BannerPagerAdapter extends FlowPagerAdapter {
    final HomeListModel.HomeAdapter.BannerViewHolder holder;

    BannerPagerAdapter(HomeListModel.HomeAdapter.BannerViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        HomeListModel.HomeAdapter.BannerViewHolder.ScrollItemHolder itemHolder;
        if (convertView == null) {
            itemHolder = holder.new ScrollItemHolder();
            convertView = LayoutInflater.from(holder.getListModel().activity).inflate(R.layout.item_main_scroll, container, false);
            itemHolder.itemMain = (ItemMain) convertView.findViewById(R.id.item);
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (HomeListModel.HomeAdapter.BannerViewHolder.ScrollItemHolder) convertView.getTag();
        }

        // Modulo wraps the page index. For example, with bigEpisodeCount 3, position 7 binds item
        // 1.
        itemHolder.itemMain.bind(holder.getListModel().activity.homeStruct, position % holder.getListModel().activity.homeStruct.bigEpisodeCount);
        // Page selection follows the banner cell's focus, so a page built while focused is drawn
        // highlighted.
        itemHolder.itemMain.setSelected(holder.itemView.isFocused());

        return convertView;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public int getLoopCount() {
        // The loop count passed to FlowPagerAdapter is two above bigEpisodeCount, e.g. 3 banner
        // items give 5.
        return holder.getListModel().activity.homeStruct.bigEpisodeCount + 2;
    }
}
