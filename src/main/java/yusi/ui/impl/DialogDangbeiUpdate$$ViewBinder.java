/*
 * Wires DialogDangbeiUpdate to its layout. bind stores the title view and puts debouncing click
 * listeners on the ok and cancel views, which call onClickOk and onClickCancel. unbind clears only
 * title, since the listeners stay on the views.
 */
package yusi.ui.impl;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import yusi.R;

// Generated code from Butter Knife. Do not modify!
public class DialogDangbeiUpdate$$ViewBinder<T extends DialogDangbeiUpdate> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a double tap confirms once.
    view = finder.findRequiredView(source, R.id.ok, "method 'onClickOk'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClickOk();
        }
      });
    view = finder.findRequiredView(source, R.id.cancel, "method 'onClickCancel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClickCancel();
        }
      });
  }

  @Override public void unbind(T target) {
    target.title = null;
  }
}
