/*
 * Reads a stall number from its arguments in onCreate, then in onCreateView builds a two-tab pager
 * whose adapter passes that number to a SolutionInfoFragment and a CompanyInfoFragment. The
 * adapter reads stallNo only when it creates a tab, which comes after onCreate.
 */
package com.mibeza.mconnect.solutionscape;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mibeza.mconnect.R;
import com.mibeza.mconnect.core.util.Constants;

/**
 * Shows one stall as two tabs, the solution and the company behind it. The "stallNo" argument is
 * handed on to both tabs.
 */
public class SolutionDetailsFragment extends Fragment {

    /**
     * 0 when the fragment has no arguments or lacks the key; that 0 is then passed on to both tabs
     * unchanged.
     */
    private long stallNo;

    /**
     * The framework recreates fragments through this public no-argument constructor, which is why
     * the stall number travels in the arguments.
     */
    public SolutionDetailsFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle params = getArguments();
        stallNo = (params != null) ? params.getLong(Constants.INTENT_EXTRA_STALL_NO, 0) : 0;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_solution_details, container, false);
        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.sol_tab_layout);
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.sol_view_pager);

        // The tabs are child fragments, so they go with this fragment when it is replaced.
        viewPager.setAdapter(new SolutionDetailsPagerAdapter(getChildFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        return view;
    }

    /**
     * Inner rather than static, so it can read stallNo and call getString on the outer fragment.
     */
    private class SolutionDetailsPagerAdapter extends FragmentPagerAdapter {

        SolutionDetailsPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when no fragment for that position is
            // already in the manager, so each tab gets its own fresh Bundle, set before the
            // fragment is added.
            Bundle params = new Bundle();
            params.putLong(Constants.INTENT_EXTRA_STALL_NO, stallNo);

            Fragment fragment;
            // Position 0 is the solution tab; any other position, here only 1 since getCount is 2,
            // is the company tab.
            if (position == 0) {
                fragment = SolutionInfoFragment.newInstance();
            } else {
                fragment = CompanyInfoFragment.newInstance();
            }
            fragment.setArguments(params);
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(position == 0 ? R.string.sol_tab_solution : R.string.sol_tab_company);
        }
    }
}
