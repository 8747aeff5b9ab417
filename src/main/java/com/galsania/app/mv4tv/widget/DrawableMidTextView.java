/*
 * CheckedTextView that centers its left drawable and text as a group: the text is measured as one
 * line, added to the drawable width and padding, and the canvas is moved before drawing.
 */
package com.galsania.app.mv4tv.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

public class DrawableMidTextView extends CheckedTextView {

	public DrawableMidTextView(Context context) {
		super(context);
	}

	public DrawableMidTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DrawableMidTextView(Context context, AttributeSet attrs, int defStyle) {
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
				// If the group is wider than the view the offset turns negative and the group
				// shifts left, e.g. width 100 and bodyWidth 140 give -20.
				canvas.translate((getWidth() - bodyWidth) / 2, 0);
			}
		}
		super.onDraw(canvas);
	}

}
