/*
 * Cell cache ItemAdapter keeps on each view's tag, with its latest item position.
 */
package com.galsania.app.mv4tv.widget.pagegridview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ViewHolder {
	public View itemView;
	public ImageView imageView;
	public TextView textView;
	public int position;
}
