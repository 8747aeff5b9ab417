/*
 * Category screen with a left tab list, a category list and hottest/newest toggles. The
 * constructor creates a CategoryListModel2, registers it and binds a CategoryTabListener to the
 * left and category views before any view exists. onCreate requests the recommended-app struct,
 * hides both toggles and preselects newest. A click on a toggle swaps the selection, sets the
 * category params with its hot flag and reloads the first model in listModels' key set.
 */
package yusi.ui.impl;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import yusi.R;
import yusi.listmodel.ListModel;
import yusi.struct.base.StructCallbacks;
import yusi.struct.impl.StructCategory;
import yusi.struct.impl.StructCommendApp;
import yusi.ui.base.BaseCategoryActivity;

public class CategoryActivity extends BaseCategoryActivity implements StructCallbacks.Callback {
    StructCommendApp commendStruct = new StructCommendApp();
    StructCategory categoryStruct = new StructCategory();
    /**
     * Filled from total_count when the recommended-app request succeeds.
     */
    int totalCount;
    int pageIndex;
    long categoryId;
    @Bind(R.id.bar_title) TextView bar_title;
    @Bind(R.id.the_hotest) TextView the_hotest;
    @Bind(R.id.the_newest) TextView the_newest;
    ListModel listModel;
    public CategoryActivity(){
        super();
        listModel = new CategoryListModel2(this);
        registerListModel(listModel);
        bindListModel(new CategoryTabListener(this), R.id.left, R.id.category);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_category;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        commendStruct.setCallback(this);
        commendStruct.request();
        the_hotest.setVisibility(View.INVISIBLE);
        the_newest.setVisibility(View.INVISIBLE);
        the_newest.setSelected(true);
    }
    @OnClick(R.id.the_hotest)
    public void onClickTheHotest() {
        the_hotest.setSelected(true);
        the_newest.setSelected(false);
        // The third argument is true for hottest and false for newest; a missing id extra reads as
        // 0.
        categoryStruct.setParams(getIntent().getLongExtra("id",0),categoryId,true);
        ((ListModel) listModels.keySet().iterator().next()).load(null);
    }
    @OnClick(R.id.the_newest)
    public void onClickTheNewest() {
        the_hotest.setSelected(false);
        the_newest.setSelected(true);
        categoryStruct.setParams(getIntent().getLongExtra("id", 0), categoryId, false);
        ((ListModel) listModels.keySet().iterator().next()).load(null);
    }

    @Override
    public void onStructResult(StructCallbacks source, StructCallbacks.Status status, String msg) {
        // Only replies from the recommended-app request are handled, and totalCount keeps its
        // value on failure.
        if (source == commendStruct) {
            if (status == StructCallbacks.Status.Success) {
                totalCount = ((StructCommendApp.StructBean) commendStruct.getData()).total_count;
            }
        }
    }
}
