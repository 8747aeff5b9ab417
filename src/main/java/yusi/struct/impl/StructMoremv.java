/*
 * Loads the more-apps list in a single request: the base parameters plus a code and a package name
 * are sent, and getItems exposes data.app_list of the parsed StructBean.
 */
package yusi.struct.impl;

import java.util.List;

import yusi.struct.base.RequestParams;
import yusi.struct.base.StructSingleSource;
import yusi.struct.bean.BaseBean;
import yusi.util.TimeStore;

public class StructMoremv extends StructSingleSource<StructMoremv.StructBean> {
    public StructMoremv() {
    }

    @Override
    protected String getUrl() {
        return "http://api.videosite.example/?urlparam=tv/more/index";
    }

    @Override
    protected RequestParams createParams() {
        final RequestParams params = super.createParams();
        // The code comes from the TimeStore singleton and is read each time the parameters are
        // built.
        params.put("code", TimeStore.getInstance().getCode());
        // Strip build-variant suffixes from the package name
        params.put("baoname", "com.galsania.app.mv4tv".replace(".debug", "").replace(".test", ""));
        return params;
    }



    @Override
    public List<?> getItems(StructBean bean) {
        // Throws NullPointerException if the response has no data object; a null app_list is
        // returned as is.
        return bean.data.app_list;
    }

    public static class StructBean extends BaseBean {
        public DataBean data;

        public static class DataBean {
            public List<ItemBean> app_list;
        }

        public static class ItemBean {
            public String baoming;
            public String appname;
            public String appico;
            public String appurl;
            public String appid;

            public String downurl;
            public String appinfo;
        }
    }
}
