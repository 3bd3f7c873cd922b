/*
 * ButterKnife binder that assigns SessionFragment's pager, tab strip and three header text views
 * from the inflated layout and nulls them on unbind; ButterKnife.bind in
 * SessionFragment.onCreateView creates it.
 */
package com.mibeza.mconnect.conference;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibeza.mconnect.R;

public class SessionFragment_ViewBinding implements Unbinder {
  private SessionFragment target;

  @UiThread
  public SessionFragment_ViewBinding(SessionFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another class, so the layout must
    // contain all five.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
    target.mConferenceEventName = Utils.findRequiredViewAsType(source, R.id.txt_conference_event_name, "field 'mConferenceEventName'", TextView.class);
    target.mConferenceEventLocation = Utils.findRequiredViewAsType(source, R.id.txt_conference_event_location, "field 'mConferenceEventLocation'", TextView.class);
    target.mConferenceEventDateAndTime = Utils.findRequiredViewAsType(source, R.id.txt_conference_event_date_and_time, "field 'mConferenceEventDateAndTime'", TextView.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'mTabs'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SessionFragment target = this.target;
    // Clearing target first makes a second unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so code touching them after unbind would
    // fail.
    target.mPager = null;
    target.mConferenceEventName = null;
    target.mConferenceEventLocation = null;
    target.mConferenceEventDateAndTime = null;
    target.mTabs = null;
  }
}
