/*
 * Switches a RelativeLayout among a data view and three state views for loading, empty and error.
 * Each show method records a ViewState, detaches every state view through removeStateViews, then
 * attaches and reveals the one it needs, while showContent instead hides the loading view and
 * reveals the data view. Each setter given a view detaches the old one, gives the new one a fixed
 * id, hides it, attaches it and raises needsMeasure for onMeasure. Subclasses create their views
 * in init, which every constructor calls as its last step.
 */
package app.loadingstate;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public abstract class LoadingStateView<T extends View> extends RelativeLayout {
	ReloadListener reloadingListener;
	protected View loadingView;
	protected T dataView;
	private boolean needsMeasure;
	private ViewState state;
	/**
	 * One shared ReloadClickListener, assigned before init runs so views set up inside init can
	 * already receive it.
	 */
	private View.OnClickListener clickListener;
	protected View errorView;
	protected View emptyView;

	public LoadingStateView(final Context context) {
		super(context);
		state = ViewState.NORMAL;
		needsMeasure = true;
		clickListener = new ReloadClickListener(LoadingStateView.this);
		// Without attributes, init gets null attrs and the loadingStateStyle theme attribute as
		// its default style.
		init(context, null, R$attr.loadingStateStyle);
	}

	/**
	 * Requires an error view: with none set, attachView returns false and the next line throws
	 * NullPointerException.
	 */
	public final void showError() {
		setState(ViewState.ERROR);
		removeStateViews();
		attachView(errorView, 8329617);
		errorView.setVisibility(VISIBLE);
	}

	/**
	 * Called last in each constructor, so it runs before any subclass field initialisers, which
	 * only run after the super constructor returns.
	 */
	protected abstract void init(final Context context,
			final AttributeSet attrs, int defStyle);

	public final void showEmpty() {
		setState(ViewState.EMPTY);
		removeStateViews();
		attachView(emptyView, 8329616);
		emptyView.setVisibility(VISIBLE);
	}

	public final void showContent() {
		setState(ViewState.NORMAL);
		removeStateViews();
		// A loading view is required here. The data view, which setDataView left GONE, shows.
		loadingView.setVisibility(GONE);
		if (dataView != null) {
			dataView.setVisibility(VISIBLE);
		}
		// Repeats showLoading's icon lookup so the animation it started is stopped; the cast
		// requires that icon's drawable to be an AnimationDrawable.
		ImageView imageview = (ImageView) loadingView
				.findViewById(android.R.id.icon);
		if (imageview != null) {
			AnimationDrawable ad = (AnimationDrawable) imageview.getDrawable();
			ad.stop();
		}
	}

	public final void showLoading() {
		setState(ViewState.LOADING);
		removeStateViews();
		attachView(loadingView, 8329618);
		loadingView.setVisibility(VISIBLE);
		ImageView imageview = (ImageView) loadingView
				.findViewById(android.R.id.icon);
		if (imageview != null) {
			AnimationDrawable ad = (AnimationDrawable) imageview.getDrawable();
			ad.start();
		}
	}

	public T getDataView() {
		return dataView;
	}

	public View getEmptyView() {
		return emptyView;
	}

	public View getErrorView() {
		return errorView;
	}

	public View getLoadingView() {
		return loadingView;
	}

	public ViewState getState() {
		return state;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// measure once more after one of the state views was replaced
		if (needsMeasure) {
			needsMeasure = false;
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	/**
	 * Keeps the old data view's visibility so a swap does not change what is shown: replacing a
	 * VISIBLE view yields a VISIBLE new view, while the first data view, with no predecessor (-1),
	 * stays GONE.
	 */
	public void setDataView(T view) {
		int previousVisibility = dataView == null ? -1 : dataView
				.getVisibility();
		detachView(dataView);
		dataView = view;
		if (dataView != null) {
			dataView.setVisibility(View.GONE);
			needsMeasure = true;
			// SimpleViewWithLoadingState skips children with this id in onFinishInflate.
			dataView.setId(8329609);
			if (previousVisibility != -1) {
				dataView.setVisibility(previousVisibility);
			}
		}
		T childView = dataView;
		if (childView != null) {
			// Data views without params fill the parent, unlike state views, which attachView
			// centres; existing params must be RelativeLayout.LayoutParams or the cast throws.
			LayoutParams lp = (LayoutParams) childView.getLayoutParams();
			if (lp == null) {
				lp = new LayoutParams(LayoutParams.FILL_PARENT,
						LayoutParams.FILL_PARENT);
			}
			addView(childView, lp);
		}
	}

	public void setEmptyView(int layoutResourceId) {
		// Inflating with a null root leaves the view without layout params, so attachView centres
		// it.
		setEmptyView(LayoutInflater.from(getContext()).inflate(
				layoutResourceId, null));
	}

	public void setEmptyView(View view) {
		detachView(emptyView);
		emptyView = view;
		if (emptyView != null) {
			emptyView.setVisibility(View.GONE);
			needsMeasure = true;
			emptyView.setId(8329616);
			attachView(emptyView, 8329616);
		}
	}

	public void setErrorView(int layoutResourceId) {
		setErrorView(LayoutInflater.from(getContext()).inflate(
				layoutResourceId, null));
	}

	public void setErrorView(View view) {
		detachView(errorView);
		errorView = view;
		if (errorView != null) {
			errorView.setVisibility(View.GONE);
			needsMeasure = true;
			errorView.setId(8329617);
			attachView(errorView, 8329617);
			// A button1 inside the error view gets the same click listener as the error view
			// itself.
			View buttonView = errorView.findViewById(android.R.id.button1);
			if (buttonView != null) {
				buttonView.setOnClickListener(clickListener);
			}
		}
	}

	public void setLoadingView(int layoutResourceId) {
		setLoadingView(LayoutInflater.from(getContext()).inflate(
				layoutResourceId, null));
	}

	public void setLoadingView(View view) {
		detachView(loadingView);
		loadingView = view;
		if (loadingView != null) {
			loadingView.setVisibility(View.GONE);
			needsMeasure = true;
			loadingView.setId(8329618);
			attachView(loadingView, 8329618);
		}
	}

	public void setReloadingListener(ReloadListener listener) {
		reloadingListener = listener;
	}

	protected void setState(ViewState viewstate) {
		state = viewstate;
	}

	/**
	 * Returns false and does nothing for a null view; any existing params must be
	 * RelativeLayout.LayoutParams.
	 */
	private boolean attachView(View childView, int id) {
		if (childView == null) {
			return false;
		}
		LayoutParams lp = (LayoutParams) childView.getLayoutParams();
		if (lp == null) {
			lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			// State views with no params are centred.
			lp.addRule(CENTER_IN_PARENT, TRUE);
		}
		addView(childView, lp);
		// every state view except the loading view reacts to clicks
		if (id != 8329618) {
			childView.setClickable(true);
			childView.setOnClickListener(clickListener);
		}
		return true;
	}

	/**
	 * Clears the listener first; a view with no parent only loses its listener.
	 */
	private static void detachView(View view) {
		if (view == null) {
			return;
		}
		view.setOnClickListener(null);
		ViewParent viewparent = view.getParent();
		if (viewparent != null) {
			((ViewGroup) viewparent).removeView(view);
		}
	}

	/**
	 * The data view stays attached; only the three state views are removed.
	 */
	private void removeStateViews() {
		detachView(emptyView);
		detachView(errorView);
		detachView(loadingView);
	}

	public LoadingStateView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.state = ViewState.NORMAL;
		this.needsMeasure = true;
		this.clickListener = new ReloadClickListener(this);
		this.init(context, attrs, R$attr.loadingStateStyle);
	}

	public LoadingStateView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.state = ViewState.NORMAL;
		this.needsMeasure = true;
		this.clickListener = new ReloadClickListener(this);
		this.init(context, attrs, defStyle);
	}
}
