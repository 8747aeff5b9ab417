/*
 * Drives the horizontal category row from activity.homeStruct, with one item per typeList entry
 * plus a trailing "all categories" item. On bind it installs CategoryFocusListener on the
 * RecyclerView. Each item's name view records itself in focusedView when focused, which lets that
 * listener return focus to the same item. Clicking a type opens CategoryActivity with its tid and
 * tname; clicking the trailing item opens TypesActivity.
 */
package yusi.ui.impl;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import yusi.R;
import yusi.listmodel.ListModel2;
import yusi.struct.base.StructDataSource;
import yusi.struct.impl.StructHome;

class CategoryListModel extends ListModel2 {
    final MainActivity activity;

    /**
     * The last name view that gained focus, shared with CategoryFocusListener. It is null until
     * some item is focused, and this class only ever sets it, never clears it.
     */
    View focusedView = null;

    CategoryListModel(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public StructDataSource getDataSource() {
        return activity.homeStruct;
    }

    @Override
    public void onBind(Context context, Object object, int viewType) {
        super.onBind(context, object, viewType);

        // Set again on every bind, replacing the listener from any earlier bind.
        recyclerView.setOnFocusChangeListener(new CategoryFocusListener(this));
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        return new CategoryAdapter();
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new CategoryLayoutManager(this, context, LinearLayoutManager.HORIZONTAL, false);
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return new CategoryItemDecoration(this);
    }

    class CategoryAdapter extends ListModelAdapter {
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((CategoryViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        public CategoryViewHolder createItemHolder(ViewGroup parent, int viewType) {
            return new CategoryViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_category, parent, false));
        }

        public void bindItem(CategoryViewHolder holder, int position) {

            // Positions 0 to size-1 map to typeList, and the final position shows the fixed label.
            // For example, 4 types give 5 items, and position 4 shows "全部分类".
            if (position + 1 < getItemCount()) {
                StructHome.StructBean.DataBean.TypeBean tag = activity.homeStruct.typeList.get(position);
                holder.nameView.setText(tag.tname);
            } else {
                holder.nameView.setText("全部分类");
            }
        }

        @Override
        public int getItemCount() {
            // A null typeList gives an empty row, without even the trailing item.
            return activity.homeStruct.typeList != null ? activity.homeStruct.typeList.size() + 1 : 0;
        }

        class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnFocusChangeListener {
            TextView nameView;

            public CategoryViewHolder(View itemView) {
                super(itemView);

                nameView = (TextView) itemView.findViewById(R.id.name);
                nameView.setOnClickListener(this);
                nameView.setOnFocusChangeListener(this);
            }

            @Override
            public void onClick(View v) {
                if (v == nameView) {
                    int i = getAdapterPosition();
                    // Uses the same split as bindItem, so the last position opens the full type
                    // list instead of a single category.
                    if (i + 1 < getItemCount()) {
                        StructHome.StructBean.DataBean.TypeBean type = activity.homeStruct.typeList.get(i);
                        if (type != null) {
                            Intent intent = new Intent(activity, CategoryActivity.class);
                            // The id extra is stored as a Long built by Long.valueOf, so it must
                            // be read back as a long.
                            intent.putExtra("id", Long.valueOf(type.tid));
                            intent.putExtra("title", type.tname);
                            activity.startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(activity, TypesActivity.class);
                        activity.startActivity(intent);
                    }
                }
            }

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Only gaining focus updates the record. Losing focus keeps it, so the row can
                    // later restore focus to this item.
                    focusedView = v;
                }
            }
        }
    }
}
