/*
 * Requests the recommended-app info endpoint and maps the reply onto StructBean, whose
 * data.app_list holds one ItemBean per app.
 */
package yusi.struct.impl;

import java.util.List;

import yusi.struct.base.RequestParams;
import yusi.struct.base.StructDataSource;
import yusi.struct.bean.BaseBean;
import yusi.util.TimeStore;

public class StructCommendApp extends StructDataSource<StructCommendApp.StructBean> {
    public StructCommendApp() {
    }

    @Override
    protected String getUrl() {
        return "http://api.videosite.example/?urlparam=tv/more/checkinfo";
    }

    @Override
    protected RequestParams createParams() {
        // Starts from a new RequestParams instead of calling super.createParams(), so whatever the
        // base createParams adds is not included here.
        final RequestParams params = new RequestParams();
        // The code value is read from the TimeStore singleton each time the parameters are built.
        params.put("code", TimeStore.getInstance().getCode());
        // Strip build-variant suffixes from the package name
        params.put("baoname", "com.galsania.app.mv4tv".replace(".debug", "").replace(".test", ""));
        params.put("appname", "mv4tv");
        return params;
    }
    
    public static class StructBean extends BaseBean {

        public DataBean data;
        public int total_count;
        public int mobile;
        public int qq;

        public static class DataBean {
            public List<ItemBean> app_list;
        }

        public static class ItemBean {
            public String baoming;
            public String appname;
            public String downurl;
        }
    }
}
