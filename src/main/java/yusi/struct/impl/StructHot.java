/*
 * Fetches the hot search keywords. The response bean is itself an ArrayList of ItemBean, so
 * getItems returns the bean as the item list with no unwrapping.
 */
package yusi.struct.impl;

import java.util.ArrayList;
import java.util.List;

import yusi.struct.base.StructSingleSource;
import yusi.struct.bean.JavaBean;

public class StructHot extends StructSingleSource<StructHot.StructBean> {
    public StructHot() {
    }

    @Override
    protected String getUrl() {
        return "http://api.videosite.example/?urlparam=search/index/keys";
    }

    @Override
    public List<?> getItems(StructBean bean) {
        return bean;
    }

    public static class StructBean extends ArrayList<StructBean.ItemBean> implements JavaBean {

        public static class ItemBean {
            public String value;
        }
    }
}
