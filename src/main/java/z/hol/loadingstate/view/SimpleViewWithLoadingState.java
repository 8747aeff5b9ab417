/*
 * Chooses the data view from XML children or the DataView attribute. createDataView takes the
 * first existing child and clears all children, or else inflates the DataView layout;
 * onFinishInflate removes each child whose id is none of the four listed there and passes only the
 * first of them to setDataView.
 */
package z.hol.loadingstate.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import app.loadingstate.R$styleable;
import app.loadingstate.LoadingStateContainer;

public class SimpleViewWithLoadingState extends LoadingStateContainer<View> {

	@Override
	protected final View createDataView(LayoutInflater inflater, AttributeSet attrs) {
		final View dataView;
        if (getChildCount() > 0) {
			dataView = getChildAt(0);
			removeAllViews();
		}
		else {
			final TypedArray a = getResources().obtainAttributes(attrs, R$styleable.LoadingState);
			int resid;
			try {
				resid = a.getResourceId(R$styleable.LoadingState_DataView, 0);
			}
			finally {
				a.recycle();
			}
			// A missing DataView attribute reads as 0 and gives no data view.
			dataView = resid == 0 ? null : inflater.inflate(resid, null);
		}
		return dataView;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		boolean hasSet = false;
		int childCount = getChildCount();
		int i = 0;
		if(childCount > 0) {
			for(; i < childCount; i++) {
				View child = getChildAt(i);
				if(child == null) {
					continue;
				}
				int id = child.getId();
				// skip the data view and the empty, error and loading views
				if(id == 8329609 
						|| id == 8329616 
						|| id == 8329617 
						|| id == 8329618) {
					continue;
				}
				
				// With children A (id 8329616), B and C, A is skipped, B is removed and becomes
				// the data view, and C is removed as well and dropped.
				removeView(child);
				// The next child has moved into this index.
				i--;
				childCount--;
				if(!hasSet) {
					hasSet = true;
					setDataView(child);
				}
			}
		}
	}
	
	public SimpleViewWithLoadingState(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public SimpleViewWithLoadingState(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SimpleViewWithLoadingState(Context context) {
		super(context);
	}
}
