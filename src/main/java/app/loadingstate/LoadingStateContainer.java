package app.loadingstate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

/**
 * A LoadingStateView whose data view a subclass makes: from the DataView attr, or from the
 * view's first XML child once inflation has finished.
 */
public abstract class LoadingStateContainer<T extends View> extends LoadingStateView<T> {

	public LoadingStateContainer(Context context) {
		super(context);
	}

	public LoadingStateContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LoadingStateContainer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	protected abstract T createDataView(LayoutInflater inflater, AttributeSet attrs);

	@Override
	protected void init(Context context, AttributeSet attrs, int defStyle) {
		T view = createDataView(LayoutInflater.from(context), attrs);
		if (view != null) {
			setDataView(view);
		}
	}
}
