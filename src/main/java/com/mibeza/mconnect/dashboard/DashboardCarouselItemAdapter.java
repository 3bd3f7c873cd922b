/*
 * Pages through a list of Conference objects and creates one DashboardCarouselFragment per
 * position through its newInstance factory; the page count is the list size.
 */
package com.mibeza.mconnect.dashboard;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.mibeza.mconnect.data.model.Conference;

import java.util.List;

public class DashboardCarouselItemAdapter extends FragmentStatePagerAdapter {

    private List<Conference> mConferenceList = null;

    public DashboardCarouselItemAdapter(FragmentManager fm, List<Conference> conferenceList) {
        super(fm);
        // The caller's list object is kept, not copied.
        this.mConferenceList = conferenceList;
    }

    @Override
    public int getCount() {
        return mConferenceList.size();
    }

    @Override
    public Fragment getItem(int pos) {
        return DashboardCarouselFragment.newInstance(mConferenceList.get(pos));
    }
}
