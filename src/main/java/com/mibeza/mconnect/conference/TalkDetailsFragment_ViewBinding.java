/*
 * Connects TalkDetailsFragment's fields to views under a root view and routes clicks. The
 * constructor looks up each required view by id, casts it to the field's type and, for clickable
 * views, keeps a reference and sets a debounced listener that calls one of the fragment's onClick
 * overloads. unbind reverses this by clearing the fields, detaching the listeners and dropping the
 * views, and it can run only once.
 */
package com.mibeza.mconnect.conference;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.mibeza.mconnect.R;

public class TalkDetailsFragment_ViewBinding implements Unbinder {
  /**
   * This stays non-null from construction until unbind, which uses null to detect a second call.
   */
  private TalkDetailsFragment target;

  /**
   * Clickable views are kept so that unbind can detach their listeners.
   */
  private View view2131361959;

  private View view2131361956;

  private View view2131362095;

  @UiThread
  public TalkDetailsFragment_ViewBinding(final TalkDetailsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field if the id is missing or the view
    // has the wrong type.
    target.mTalkTopic = Utils.findRequiredViewAsType(source, R.id.txt_talk_topic, "field 'mTalkTopic'", TextView.class);
    target.mTalkTime = Utils.findRequiredViewAsType(source, R.id.txt_talk_time, "field 'mTalkTime'", TextView.class);
    target.mSpeakerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mSpeakerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fab_feedback, "field 'mFeedback' and method 'onClick'");
    target.mFeedback = Utils.castView(view, R.id.fab_feedback, "field 'mFeedback'", FloatingActionButton.class);
    view2131361959 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks; the feedback button calls the
    // no-argument onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_ask_query, "field 'mQuery' and method 'onClick'");
    target.mQuery = Utils.castView(view, R.id.fab_ask_query, "field 'mQuery'", FloatingActionButton.class);
    view2131361956 = view;
    // The query button and the menu both call onClick(View), which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_red, "field 'menu' and method 'onClick'");
    target.menu = Utils.castView(view, R.id.menu_red, "field 'menu'", FloatingActionMenu.class);
    view2131362095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TalkDetailsFragment target = this.target;
    // A second unbind throws instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTalkTopic = null;
    target.mTalkTime = null;
    target.mSpeakerView = null;
    target.mFeedback = null;
    target.mQuery = null;
    target.menu = null;

    // Clearing the listeners stops these views from holding the fragment through the anonymous
    // listener classes.
    view2131361959.setOnClickListener(null);
    view2131361959 = null;
    view2131361956.setOnClickListener(null);
    view2131361956 = null;
    view2131362095.setOnClickListener(null);
    view2131362095 = null;
  }
}
