/*
 * Fragment base that owns one list model for the state-list layout. The model is built while the
 * fragment is constructed, attached to the list view once the view exists, then reset and loaded
 * only when the fragment is both visible and marked visible to the user. It is detached when the
 * view is destroyed, and header hosts get the model's recycler view and the activity's title.
 */
package yusi.ui.base;

import android.os.Bundle;
import android.view.View;

import yusi.R;
import yusi.listmodel.ListModel;

abstract public class BaseListFragment extends BaseFragment implements HeaderProvider {
    
    protected ListModel listModel = createListModel();
    
    abstract public ListModel createListModel();
    
    @Override
    protected int getLayoutId() {
        return R.layout.layout_state_list;
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listModel.attach(getActivity(), view, android.R.id.list);
        loadData();
    }
    
    @Override
    protected void loadData() {
        // Both checks must pass, so a hidden page is not loaded.
        if (isVisible() && getUserVisibleHint()) {
            listModel.reset();
            listModel.load(null);
        }
    }
    
    @Override
    public View getContentView() {
        // Returns null once the fragment is detached, so header code must handle a missing view.
        return isAdded() ? listModel.getRecyclerView() : null;
    }
    
    @Override
    public int getTitleResId() {
        // Falls back to 0 when the host activity does not provide a title.
        if (isAdded() && getActivity() instanceof TitleProvider) {
            return ((TitleProvider) getActivity()).getTitleResId();
        } else {
            return 0;
        }
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        listModel.detach();
    }

}
