/*
 * Pages through search results for a keyword. setKeyword stores the keyword and calls refresh(),
 * and createParams sends it as "info" alongside the base parameters. The typed overloads read the
 * result list and the paging totals from StructBean. The Parcelable members save the base state,
 * the items and the keyword.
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

public class StructSearch extends StructListSource implements Parcelable {
    public StructSearch() {
    }

    @Override
    protected String getUrl() {
        return "http://api.videosite.example/?urlparam=tv/mv/getwordlist";
    }

    @Override
    protected int getTotalPages(JavaBean bean) {
        return getTotalPages((StructBean) bean);
    }

    @Override
    protected int getTotalCount(JavaBean bean) {
        return getTotalCount((StructBean) bean);
    }

    private String keyword;

    /**
     * refresh() is called only after the field is set, so anything it builds sees the new keyword.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        refresh();
    }
    
    /**
     * True for null or a zero-length string; a keyword made of spaces counts as non-empty.
     */
    public boolean isKeywordEmpty() {
        return keyword == null || keyword.length() == 0;
    }

    @Override
    protected RequestParams createParams() {
        final RequestParams params = super.createParams();
        params.put("info", keyword);
        return params;
    }

    /**
     * Casts to StructBean and delegates to the typed overload; any other type throws
     * ClassCastException.
     */
    @Override
    public List<?> getItems(Object object) {
        StructBean bean = (StructBean) object;
        return getItems(bean);
    }

    public List<?> getItems(StructBean bean) {
        // The results sit directly in data, with no nested object as in the home and album
        // responses.
        return bean.data;
    }

    protected int getTotalPages(StructBean bean) {
        return bean.total_pages;
    }

    protected int getTotalCount(StructBean bean) {
        return bean.total_count;
    }

    public static class StructBean extends BaseBean {
        public List<VideoBean> data;
        public int total_pages;
        public int total_count;
    }

    public static final Parcelable.Creator<StructSearch> CREATOR = new Parcelable.Creator<StructSearch>() {
        @Override
        public StructSearch createFromParcel(Parcel source) {
            return new StructSearch(source);
        }

        @Override
        public StructSearch[] newArray(int size) {
            return new StructSearch[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as base, items, then keyword; the Parcel constructor reads them in that order,
        // so both must change together.
        super.writeBase(dest);
        dest.writeList(this.items);
        dest.writeString(this.keyword);
    }

    protected StructSearch(Parcel in) {
        super.readBase(in);
        this.items = new ArrayList<JavaBean>();
        in.readList(this.items, VideoBean.class.getClassLoader());
        this.keyword = in.readString();
    }
}
