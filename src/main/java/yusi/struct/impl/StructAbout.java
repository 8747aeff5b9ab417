/*
 * Describes the about-us request: a fixed endpoint whose response maps onto StructBean, and which
 * opts into caching by returning true from isCacheable.
 */
package yusi.struct.impl;

import yusi.struct.base.StructDataSource;
import yusi.struct.bean.JavaBean;

public class StructAbout extends StructDataSource<StructAbout.StructBean> {
    public StructAbout() {
    }

    @Override
    protected boolean isCacheable() {
        return true;
    }

    @Override
    protected String getUrl() {
        return "http://api.videosite.example/?urlparam=tv/mv/aboutus";
    }
    
    public static class StructBean implements JavaBean {

        public String about;
        public String qq1;
        public String qq2;
    }
}
