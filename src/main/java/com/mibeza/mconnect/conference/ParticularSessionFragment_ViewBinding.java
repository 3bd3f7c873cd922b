/*
 * ButterKnife binder that copies six views, found by id in the inflated layout, into
 * ParticularSessionFragment's fields and clears them again on unbind. The constructor runs on the
 * UI thread after the layout exists, and unbind may be called only once.
 */
package com.mibeza.mconnect.conference;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibeza.mconnect.R;

public class ParticularSessionFragment_ViewBinding implements Unbinder {
  private ParticularSessionFragment target;

  @UiThread
  public ParticularSessionFragment_ViewBinding(ParticularSessionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is absent or not of the stated class, naming the
    // field in its message.
    target.mConferenceEventName = Utils.findRequiredViewAsType(source, R.id.txt_conference_event_name, "field 'mConferenceEventName'", TextView.class);
    target.mConferenceEventLocation = Utils.findRequiredViewAsType(source, R.id.txt_conference_event_location, "field 'mConferenceEventLocation'", TextView.class);
    target.mConferenceEventDateAndTime = Utils.findRequiredViewAsType(source, R.id.txt_conference_event_date_and_time, "field 'mConferenceEventDateAndTime'", TextView.class);
    target.mConferenceEventDate = Utils.findRequiredViewAsType(source, R.id.txt_conference_event_date, "field 'mConferenceEventDate'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mNoRecordsLayout = Utils.findRequiredViewAsType(source, R.id.lin_no_records_found, "field 'mNoRecordsLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParticularSessionFragment target = this.target;
    // The target is cleared before the fields, so a second unbind fails here instead of touching a
    // fragment it no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the destroyed view hierarchy be collected while the
    // fragment lives on.
    target.mConferenceEventName = null;
    target.mConferenceEventLocation = null;
    target.mConferenceEventDateAndTime = null;
    target.mConferenceEventDate = null;
    target.recyclerView = null;
    target.mNoRecordsLayout = null;
  }
}
