/*
 * Binds MainActivity's views for the ButterKnife library. bind looks up each required view in the
 * source by resource id and casts it into the matching field of the target. For clickable ids it
 * also attaches a DebouncingOnClickListener that forwards to the target's handler method. unbind
 * nulls the same seven fields that bind assigned. The history, about and search views only get
 * listeners and are never stored.
 */
package yusi.ui.impl;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import yusi.R;

public class MainActivity$$ViewBinder<T extends yusi.ui.impl.MainActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description text when the id is missing from the layout, so
    // every view named here must exist in the target's layout.
    view = finder.findRequiredView(source, R.id.speedup, "field 'speedup' and method 'onClickSpeedup'");
    target.speedup = finder.castView(view, R.id.speedup, "field 'speedup'");
    // The anonymous listener captures the final target, so a click always calls the instance that
    // was bound; the debouncing base class suppresses a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSpeedup();
      }
    });
    view = finder.findRequiredView(source, R.id.mobile, "field 'img_mobile' and method 'onClickMobile'");
    target.img_mobile = finder.castView(view, R.id.mobile, "field 'img_mobile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickMobile();
      }
    });
    view = finder.findRequiredView(source, R.id.round_progress, "field 'clockProgress'");
    target.clockProgress = finder.castView(view, R.id.round_progress, "field 'clockProgress'");
    view = finder.findRequiredView(source, R.id.tuijian1, "field 'tuijian1'");
    target.tuijian1 = finder.castView(view, R.id.tuijian1, "field 'tuijian1'");
    view = finder.findRequiredView(source, R.id.tuijian2, "field 'tuijian2'");
    target.tuijian2 = finder.castView(view, R.id.tuijian2, "field 'tuijian2'");
    view = finder.findRequiredView(source, R.id.dangbei_promote, "field 'dangbei_promote'");
    target.dangbei_promote = finder.castView(view, R.id.dangbei_promote, "field 'dangbei_promote'");
    view = finder.findRequiredView(source, R.id.tuijian3, "field 'tuijian3'");
    target.tuijian3 = finder.castView(view, R.id.tuijian3, "field 'tuijian3'");
    // These three ids only need a click handler, so the found view is neither cast nor kept in a
    // field.
    view = finder.findRequiredView(source, R.id.history, "method 'onClickHistory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickHistory();
      }
    });
    view = finder.findRequiredView(source, R.id.about, "method 'onClickAbout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickAbout();
      }
    });
    view = finder.findRequiredView(source, R.id.search, "method 'onClickSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSearch();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.speedup = null;
    target.img_mobile = null;
    target.clockProgress = null;
    target.tuijian1 = null;
    target.tuijian2 = null;
    target.dangbei_promote = null;
    target.tuijian3 = null;
  }
}
