/*
 * Loads the detail of one video by id. The parsed StructBean feeds three places: getItems exposes
 * its related-video list, and updateHomeData copies its info block and scene_to_id map onto public
 * fields of this source. The Parcelable members write and read the base state, the items, info and
 * the map, so a restored instance keeps all of them.
 */
package yusi.struct.impl;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import yusi.struct.base.RequestParams;
import yusi.struct.base.StructSingleSource;
import yusi.struct.bean.JavaBean;
import yusi.struct.bean.VideoBean;

public class StructDetail extends StructSingleSource<StructDetail.StructBean> implements Parcelable {
    public StructDetail() {
    }

    @Override
    protected String getUrl() {
        return "http://api.videosite.example/?urlparam=tv/mv/detail";
    }

    private long id;

    /**
     * Set this before the request is built; createParams reads id when it runs, and an unset id is
     * sent as 0.
     */
    public void setId(long id) {
        this.id = id;
    }

    @Override
    protected RequestParams createParams() {
        RequestParams params = super.createParams();
        params.put("id", id);
        return params;
    }

    @Override
    public List<?> getItems(StructBean bean) {
        return bean.relative;
    }
    
    public StructBean.InfoBean info;
    /**
     * Nested map as returned in scene_to_id; this class passes the keys through without
     * interpreting them.
     */
    public Map<String, Map<String, StructBean.ItemBean>> sceneToId;
    
    @Override
    protected void updateHomeData(boolean clear, StructBean bean) {
        // The base update runs first. After it, info and sceneToId are replaced by the newest
        // response's values whatever clear is, since clear is not consulted here.
        super.updateHomeData(clear, bean);
        this.info = bean.info;
        this.sceneToId = bean.scene_to_id;
    }

    public static class StructBean implements JavaBean {

        public InfoBean info;
        public List<VideoBean> relative;
        public Map<String, Map<String, ItemBean>> scene_to_id;
        
        /**
         * Serializable so that it can travel inside the map written by writeMap.
         */
        public static class ItemBean implements Serializable {
            public String info;
            public long id;
            public String url;
            public String video_name;
            public String duration;
        }

        public static class InfoBean implements Serializable {
            public String name;
            public String duration;
            public String author;
            public String when_to_play;
            public int hit;
            public String num_watch;
            public String introduction;
            public String picture;
            public long vip;
            public String create_time;
            public String update_time;
            public String update_info;
            public String score;
            public Map<String, String> type;

            public boolean has_new;
        }
    }

    public static final Parcelable.Creator<StructDetail> CREATOR = new Parcelable.Creator<StructDetail>() {
        public StructDetail createFromParcel(Parcel source) {
            return new StructDetail(source);
        }

        public StructDetail[] newArray(int size) {
            return new StructDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as base, items, info, then the map; the Parcel constructor reads them
        // back in that same order, so both must change together.
        super.writeBase(dest);
        dest.writeList(this.items);
        dest.writeSerializable(this.info);
        dest.writeMap(this.sceneToId);
    }

    protected StructDetail(Parcel in) {
        super.readBase(in);
        this.items = in.readArrayList(VideoBean.class.getClassLoader());
        this.info = (StructBean.InfoBean) in.readSerializable();
        this.sceneToId = in.readHashMap(StructBean.ItemBean.class.getClassLoader());
    }
}
