/*
 * Reports a click for one id: the id fixed at construction is added as "id" to the base
 * parameters, and the response is typed only as a plain JavaBean.
 */
package yusi.struct.impl;

import yusi.struct.base.RequestParams;
import yusi.struct.base.StructDataSource;
import yusi.struct.bean.JavaBean;

public class StructClick extends StructDataSource<JavaBean> {
    private long clickId;

    public StructClick(long clickId) {
        this.clickId = clickId;
    }

    @Override
    protected String getUrl() {
        return "http://api.videosite.example/?urlparam=tv/mv/click";
    }

    @Override
    protected RequestParams createParams() {
        RequestParams params = super.createParams();
        params.put("id", clickId);
        return params;
    }
}
