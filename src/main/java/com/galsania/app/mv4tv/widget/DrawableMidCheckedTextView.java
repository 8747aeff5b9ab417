/*
 * Checked text view that draws its left compound drawable, the drawable padding and its text as
 * one block centered across the view's width, by shifting the canvas before the standard drawing
 * runs.
 */
package com.galsania.app.mv4tv.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

public class DrawableMidCheckedTextView extends CheckedTextView {

	public DrawableMidCheckedTextView(Context context) {
		super(context);
	}

	public DrawableMidCheckedTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DrawableMidCheckedTextView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// 得到drawableLeft的引用
		Drawable[] drawables = this.getCompoundDrawables();
		if (drawables != null) {
			Drawable drawableLeft = drawables[0];
			if (drawableLeft != null) {
				float textWidth = getPaint()
						.measureText(getText().toString()); // 计算文本的宽度
				float drawablePadding = getCompoundDrawablePadding(); // 获取内边距
				float drawableWidth = drawableLeft.getIntrinsicWidth(); // 获取leftDrawable的宽度
				float bodyWidth = textWidth + drawableWidth + drawablePadding;
				// Shifts by half the free width, e.g. width 200, text 80, icon 24 and padding 8
				// give bodyWidth 112 and a shift of 44; with no left drawable nothing moves.
				canvas.translate((getWidth() - bodyWidth) / 2, 0);
			}
		}
		super.onDraw(canvas);
	}

}
