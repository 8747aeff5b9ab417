/*
 * Pages through the home-screen video list. The parsed StructBean supplies the paging totals and
 * the regular episode_list through the overridden hooks. On the first page, updateHomeData also
 * stores the category list and puts episode_list_big in front of the items, recording how many it
 * placed there. The Parcelable members save typeList, items and bigEpisodeCount so a restored
 * instance keeps that layout.
 */
package yusi.struct.impl;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import yusi.struct.base.StructListSource;
import yusi.struct.bean.BaseBean;
import yusi.struct.bean.JavaBean;
import yusi.struct.bean.VideoBean;

public class StructHome extends StructListSource implements Parcelable {
    public StructHome() {
    }

    @Override
    protected String getUrl() {
        return "http://api.videosite.example/?urlparam=tv/mv/index";
    }

    /**
     * Casts to this class's StructBean and delegates; a response of any other type throws
     * ClassCastException.
     */
    @Override
    protected int getTotalPages(JavaBean bean) {
        return getTotalPages((StructBean) bean);
    }

    protected int getTotalPages(StructBean bean) {
        return bean.total_pages;
    }

    @Override
    protected int getTotalCount(JavaBean bean) {
        return getTotalCount((StructBean) bean);
    }

    protected int getTotalCount(StructBean bean) {
        return bean.total_count;
    }

    @Override
    public List<?> getItems(Object object) {
        StructBean bean = (StructBean) object;
        return getEpisodes(bean);
    }

    /**
     * Returns only episode_list; the big episodes are not part of it and are added separately in
     * updateHomeData.
     */
    public List<?> getEpisodes(StructBean bean) {
        return bean.data.episode_list;
    }

    public static class StructBean extends BaseBean {
        public DataBean data;
        public int total_pages;
        public int total_count;
        
        public static class DataBean {
            public List<VideoBean> episode_list;
            public List<VideoBean> episode_list_big;
            public List<Long> time_list;
            public List<TypeBean> type_list;

            /**
             * Parcelable so that typeList can be written with writeList and rebuilt with this
             * class's loader.
             */
            public static class TypeBean implements Parcelable {
                public long tid;
                public String tname;

                public static final Parcelable.Creator<TypeBean> CREATOR = new Parcelable.Creator<TypeBean>() {
                    public TypeBean createFromParcel(Parcel source) {
                        return new TypeBean(source);
                    }

                    public TypeBean[] newArray(int size) {
                        return new TypeBean[size];
                    }
                };

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // TypeBean(Parcel) reads tid and then tname, matching this order.
                    dest.writeLong(this.tid);
                    dest.writeString(this.tname);
                }

                public TypeBean() {
                }

                protected TypeBean(Parcel in) {
                    this.tid = in.readLong();
                    this.tname = in.readString();
                }
            }
        }
    }
    

    public List<StructBean.DataBean.TypeBean> typeList;
    /**
     * Number of leading entries in items that came from episode_list_big; it stays 0 until a first
     * page is loaded.
     */
    public int bigEpisodeCount;
    
    /**
     * Narrows the JavaBean to StructBean so that the typed overload below handles it.
     */
    @Override
    protected void updateHomeData(boolean clear, JavaBean bean) {
        updateHomeData(clear, (StructBean)bean);
    }
    
    protected void updateHomeData(boolean clear, StructBean bean) {
        // The base update runs first, so the big episodes inserted below end up ahead of whatever
        // it put into items.
        super.updateHomeData(clear, bean);
        // On the first page the big episodes are prepended to the list
        if (getPage() <= 1 ) {
            this.typeList = bean.data.type_list;
            // For example, with 3 big episodes they occupy indexes 0 to 2, the regular ones
            // follow, and bigEpisodeCount becomes 3. This expects data and episode_list_big to be
            // non-null on the first page.
            this.items.addAll(0, bean.data.episode_list_big);
            this.bigEpisodeCount = bean.data.episode_list_big.size();
        }
    }
    
    public static final Parcelable.Creator<StructHome> CREATOR = new Parcelable.Creator<StructHome>() {
        public StructHome createFromParcel(Parcel source) {
            return new StructHome(source);
        }

        public StructHome[] newArray(int size) {
            return new StructHome[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as typeList, items, then bigEpisodeCount; the Parcel constructor reads them in
        // the same order, so both must change together.
        dest.writeList(this.typeList);
        dest.writeList(this.items);
        dest.writeInt(this.bigEpisodeCount);
    }

    protected StructHome(Parcel in) {
        this.typeList = new ArrayList<StructBean.DataBean.TypeBean>();
        in.readList(this.typeList, StructBean.DataBean.TypeBean.class.getClassLoader());
        this.items = new ArrayList<JavaBean>();
        in.readList(this.items, VideoBean.class.getClassLoader());
        this.bigEpisodeCount = in.readInt();
    }
}
