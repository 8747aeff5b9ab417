/*
 * Checks for an app upgrade. The base parameters plus a fixed package name under "app" go to the
 * upgrade endpoint. The reply maps onto StructBean.data, whose fields carry the offered version,
 * its name, description, channel and path, and the forced-version value.
 */
package yusi.struct.impl;

import yusi.struct.base.RequestParams;
import yusi.struct.base.StructDataSource;
import yusi.struct.bean.BaseBean;

public class StructUpdate extends StructDataSource<StructUpdate.StructBean> {
    
    public StructUpdate() {
        
    }

    @Override
    protected String getUrl() {
        return "http://api.videosite.example/?urlparam=tv/index/upgrade";
    }

    @Override
    protected RequestParams createParams() {
        final RequestParams params = super.createParams();
        params.put("app", "com.galsania.app.mv4tv");
        return params;
    }


    public static class StructBean extends BaseBean {

        public DataBean data;

        public static class DataBean {
            public int ver_force_version;
            public String ver_path;
            public String ver_name;
            public String ver_desc;
            public String ver_channel;
            public int version;
        }
    }
}
