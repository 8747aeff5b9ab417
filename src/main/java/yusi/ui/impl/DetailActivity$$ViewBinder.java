/*
 * Binds the ten views of DetailActivity by id. bind looks up each required view in the source,
 * casts it to the field's type and stores it in the target, and unbind sets the same fields back
 * to null. The quoted field names are the descriptions the finder puts in its error when a view is
 * missing.
 */
package yusi.ui.impl;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import yusi.R;
import yusi.ui.widget.TextCountDown;

// Generated code from Butter Knife. Do not modify!
public class DetailActivity$$ViewBinder<T extends DetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is independent, but a missing id throws in findRequiredView, so fields after it
   * stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView takes its target type from the field, so ImageView, CheckedTextView and
    // TextCountDown fields get their own types without an explicit cast.
    view = finder.findRequiredView(source, R.id.image, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.image, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.author, "field 'mAuthor'");
    target.mAuthor = finder.castView(view, R.id.author, "field 'mAuthor'");
    view = finder.findRequiredView(source, R.id.source, "field 'mSource'");
    target.mSource = finder.castView(view, R.id.source, "field 'mSource'");
    view = finder.findRequiredView(source, R.id.duration, "field 'mDuration'");
    target.mDuration = finder.castView(view, R.id.duration, "field 'mDuration'");
    view = finder.findRequiredView(source, R.id.times, "field 'mTimes'");
    target.mTimes = finder.castView(view, R.id.times, "field 'mTimes'");
    view = finder.findRequiredView(source, R.id.play, "field 'mPlay'");
    target.mPlay = finder.castView(view, R.id.play, "field 'mPlay'");
    view = finder.findRequiredView(source, R.id.favourite, "field 'mFavourite'");
    target.mFavourite = finder.castView(view, R.id.favourite, "field 'mFavourite'");
    view = finder.findRequiredView(source, R.id.createtime, "field 'mCreateTime'");
    target.mCreateTime = finder.castView(view, R.id.createtime, "field 'mCreateTime'");
    view = finder.findRequiredView(source, R.id.countdown, "field 'countdown'");
    target.countdown = finder.castView(view, R.id.countdown, "field 'countdown'");
  }

  /**
   * Clears every field bound above so the activity no longer holds its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mImage = null;
    target.mTitle = null;
    target.mAuthor = null;
    target.mSource = null;
    target.mDuration = null;
    target.mTimes = null;
    target.mPlay = null;
    target.mFavourite = null;
    target.mCreateTime = null;
    target.countdown = null;
  }
}
