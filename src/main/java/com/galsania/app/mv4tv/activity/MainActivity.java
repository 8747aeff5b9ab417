/*
 * The launch screen: a horizontal category list fed by StructTypes and a fixed grid of poster
 * tiles fed by StructHome. Both structs are taken from MvApplication and share one result
 * listener. loadTypes and bindHomeItems bind data only when their struct reports new data, and
 * onCreate calls both at its end in case the data is already there. updateArrows sets the scroll
 * arrows from the focused category. Back asks for confirmation, and onDestroy detaches the
 * listener and drops the application's references to both structs.
 */
package com.galsania.app.mv4tv.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsania.app.mv4tv.MvApplication;
import com.galsania.app.mv4tv.R;
import com.galsania.app.mv4tv.dialog.ConfirmDialog;
import com.galsania.app.mv4tv.update.UpdateHelper;
import com.galsania.app.mv4tv.util.ImageDisplay;
import com.galsania.app.mv4tv.util.ViewUtil;
import com.galsania.app.mv4tv.struct.base.ResultListener;
import com.galsania.app.mv4tv.struct.impl.StructHome;
import com.galsania.app.mv4tv.struct.impl.StructTypes;

/**
 * 启动时的分类导航主页
 */
public class MainActivity extends Activity {
	View rootView;
	private View backgroundView;

	RecyclerView categoryList;

	private GridLayout posterGrid;

	private ImageView scrollUpArrow;
	private ImageView scrollDownArrow;

	ImageView searchButton;
	ImageView historyButton;
	ImageView favouriteButton;

	private MainAdapter categoryAdapter;

	StructTypes typesStruct;
	StructHome homeStruct;

	/**
	 * Starts at -1, which is below every valid adapter position.
	 */
	int selectedIndex = -1;

	final void loadTypes() {
		if (typesStruct.isNew()) {
			categoryAdapter.notifyDataSetChanged();//通知更新栏目类型列表
			updateArrows();//设置列表两边的箭头
			// Posted instead of run directly, so it runs after the list has had a pass to lay out
			// the items that were just notified.
			categoryList.post(new MainFocusRunnable(this));
		}
	}

	final void bindHomeItems() {
		if (homeStruct.isNew()) {
			ImageView poster;
			TextView name;
			// Child i of the grid is bound to mBeans[i], so the layout must not hold more tiles
			// than mBeans has entries. The index is also stored as the tile's tag for the shared
			// focus and click listeners.
			for (int i = 0, c = posterGrid.getChildCount(); i < c; i++) {
				final View child = posterGrid.getChildAt(i);
				child.setOnFocusChangeListener(itemFocusListener);
				child.setOnClickListener(itemClickListener);
				child.setTag(i);
				poster = (ImageView) child.findViewById(R.id.poster);
				name = (TextView) child.findViewById(R.id.title);
				ImageDisplay.display(poster, homeStruct.mBeans[i].picture,
						null);
				name.setText(homeStruct.mBeans[i].video_name);//设置首页推荐数据
			}
		}
	}

	/**
	 * 更新分类列表上下按钮的状态
	 */
	final void updateArrows() {
		// Case 1: a child is focused and not every item is visible. The up arrow shows when the
		// first visible child is focused and is not item 0, or when the last visible child is
		// focused and adapterPosition + 1 - childCount > 0. For example, with 20 items, 8 visible
		// and focus on the last child at position 9, 9 + 1 - 8 = 2, so up shows. The down arrow
		// shows when the first child is focused and adapterPosition + childCount - 1 < itemCount -
		// 1, or when the last child is focused and is not the final item. Case 2: otherwise up is
		// hidden and down shows only if items exceed children. Case 3: with no children, down
		// shows for more than 8 items and is left unchanged for fewer.
		final int childCount = categoryList.getChildCount();

		if (childCount > 0) {
			final View child = categoryList.getFocusedChild();

			if (child != null && (childCount != categoryAdapter.getItemCount())) {// 未到头
				final int adapterPosition = categoryList.getChildAdapterPosition(child);
				final int childIndex = categoryList.indexOfChild(child);

				scrollUpArrow.setVisibility((((childIndex == 0 && adapterPosition != 0) || (childIndex == (childCount - 1) && adapterPosition
						+ 1 - childCount > 0)) ? View.VISIBLE : View.GONE));
				scrollDownArrow
						.setVisibility((((childIndex == 0 && (adapterPosition
								+ childCount - 1 < categoryAdapter.getItemCount
								() - 1)) || (childIndex == (childCount - 1)
								&& (adapterPosition < categoryAdapter.getItemCount
										() - 1))) ? View.VISIBLE : View.GONE));
			} else {
				scrollUpArrow.setVisibility(View.GONE);
				scrollDownArrow
						.setVisibility((childCount < (categoryAdapter.getItemCount()) ? View.VISIBLE
								: View.GONE));
			}
		} else {
			if (categoryAdapter.getItemCount() > 8) {
				scrollDownArrow.setVisibility(View.VISIBLE);
			}
		}
	}

	private RecyclerView.OnScrollListener scrollListener = new MainScrollListener(this);

	private View.OnFocusChangeListener listFocusListener = new MainFocusListener(
			this);

	private View.OnFocusChangeListener itemFocusListener = new ItemFocusScaleListener(
			this);
	private View.OnClickListener itemClickListener = new ItemClickListener(this);

	

	private View.OnClickListener navClickListener = new MainClickListener(this);

	private ResultListener resultListener = new MainDataListener(this);

	// 供退出确认窗口调用，执行默认的返回操作
	static void callSuperBackPressed(MainActivity activity) {
		activity.superOnBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.activity_main);
		UpdateHelper.checkUpdate(MainActivity.this);//检查更新
		// The structs are shared through the application and may already hold data, which is why
		// the binding calls at the end of onCreate can fill the screen at once.
		typesStruct = ((MvApplication) getApplication()).getTypesStruct();
		homeStruct = ((MvApplication) getApplication()).getHomeStruct();

		// One listener serves both structs, so it must tell them apart itself.
		typesStruct.addOnResultListener(resultListener);
		homeStruct.addOnResultListener(resultListener);

		rootView = this.findViewById(R.id.root);
		backgroundView = this.findViewById(R.id.bg);

		categoryList = (RecyclerView) this.findViewById(R.id.categories);
		this.posterGrid = (GridLayout) this
				.findViewById(R.id.relPrograms);
		scrollUpArrow = (ImageView) this.findViewById(R.id.imageViewUp);
		scrollDownArrow = (ImageView) this.findViewById(R.id.imageViewDown);
		searchButton = (ImageView) this.findViewById(R.id.buttonSearch);
		favouriteButton = (ImageView) this.findViewById(R.id.buttonFav);
		historyButton = (ImageView) this.findViewById(R.id.buttonHistory);

		searchButton.setOnClickListener(navClickListener);

		favouriteButton.setOnClickListener(navClickListener);

		historyButton.setOnClickListener(navClickListener);

		ViewUtil.applyBackground(rootView, R.drawable.bcg_detail_head);

		ViewUtil.applyBackground(backgroundView, R.drawable.bcg_body_dark);

		final LinearLayoutManager mainLayoutManager = new LinearLayoutManager(this);
		mainLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		categoryAdapter = new MainAdapter(this);

		categoryList.setLayoutManager(mainLayoutManager);

		categoryList.setHasFixedSize(true);

		categoryList.setAdapter(categoryAdapter);
		categoryList.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());

		categoryList.setOnFocusChangeListener(listFocusListener);

		categoryList.setOnScrollListener(scrollListener);

		// Called only after the adapter is attached, because loadTypes notifies it and reads the
		// list's children.
		loadTypes();//绑定分类
		bindHomeItems();//绑定推荐
	}

	

	@Override
	public void onBackPressed() {
		final ConfirmDialog exitDialog = new ConfirmDialog(MainActivity.this,
				getString(R.string.text_exit_tip));
		exitDialog.setOnDismissListener(new MainDismissListener(this));
		exitDialog.show();
	}

	@Override
	protected void onDestroy() {
		// Listeners are removed before the structs are dropped from the application, so nothing
		// calls back into this destroyed activity.
		typesStruct.removeOnResultListener(resultListener);
		homeStruct.removeOnResultListener(resultListener);
		super.onDestroy();
		ViewUtil.recycleBackground(rootView);
		ViewUtil.recycleBackground(backgroundView);
		MvApplication application = (MvApplication) getApplication();
		application.homeStruct = null;
		application.typesStruct = null;
	}

	private void superOnBackPressed() {
		super.onBackPressed();
	}

	View.OnClickListener menuClickListener = new MainTypeClickListener(this);
	View.OnFocusChangeListener menuFocusListener = new ItemFocusSpinListener(
			this);

}
