/*
 * Pages through the videos of one album. createParams adds the album id set by setAlbumId to the
 * base parameters. The overridden hooks read the paging totals and the episode list out of the
 * parsed StructBean. The Parcelable members save and restore the album id and the loaded items.
 */
package yusi.struct.impl;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import yusi.struct.base.RequestParams;
import yusi.struct.base.StructListSource;
import yusi.struct.bean.BaseBean;
import yusi.struct.bean.JavaBean;
import yusi.struct.bean.VideoBean;

public class StructAlbum extends StructListSource implements Parcelable {
    private long albumId;

    /**
     * Must be called before the request is built, because createParams reads albumId when it runs;
     * if it is never called the id sent is 0.
     */
    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    @Override
    protected RequestParams createParams() {
        final RequestParams params = super.createParams();
        params.put("album_id", albumId);
        return params;
    }

    @Override
    protected String getUrl() {
        return "http://api.videosite.example/?urlparam=tv/mv/listvideoinalbum";
    }

    /**
     * The base class passes the parsed response as a JavaBean; the cast assumes it is this class's
     * StructBean and throws ClassCastException for any other type.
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
     * Throws NullPointerException if the response has no data object.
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
        }
    }


    public static final Parcelable.Creator<StructAlbum> CREATOR = new Parcelable.Creator<StructAlbum>() {
        public StructAlbum createFromParcel(Parcel source) {
            return new StructAlbum(source);
        }

        public StructAlbum[] newArray(int size) {
            return new StructAlbum[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must read in this same order, albumId first and then the list, so
        // the two must change together.
        dest.writeLong(this.albumId);
        dest.writeList(this.items);
    }

    public StructAlbum() {
    }

    protected StructAlbum(Parcel in) {
        this.albumId = in.readLong();
        this.items = new ArrayList<JavaBean>();
        in.readList(this.items, VideoBean.class.getClassLoader());
    }
}
