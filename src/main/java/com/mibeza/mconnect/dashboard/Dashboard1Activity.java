/*
 * Drawer selections and taps on the header's profile name both go to showScreen, which replaces
 * the content fragment under a back stack tag. Each screen then calls setBackgroundAndTitle as it
 * resumes, to mark its item and set the toolbar. setConferenceList stores the active conference in
 * Prefs, and the sessions item reads it back from there, so the events screen gets a real
 * conference id only after a list has arrived.
 */
package com.mibeza.mconnect.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;

import com.pixplicity.easyprefs.library.Prefs;
import com.mibeza.mconnect.R;
import com.mibeza.mconnect.core.util.Constants;
import com.mibeza.mconnect.data.model.Conference;
import com.mibeza.mconnect.events.fragment.MainEventFragment;
import com.mibeza.mconnect.mynetwork.MyNetworkFragment;
import com.mibeza.mconnect.profile.ProfileFragment;
import com.mibeza.mconnect.settings.SettingsFragment;
import com.mibeza.mconnect.solutionscape.SolutionListFragment;

import java.util.List;

/**
 * The dashboard as the app opens it: HomeActivity with a navigation drawer (opened by a swipe from
 * the left edge) whose items show the app's main screens in dashboard_fragment_container.
 */
public class Dashboard1Activity extends HomeActivity {

    /**
     * Set in onCreate and used afterwards by both listeners and by setBackgroundAndTitle.
     */
    private DrawerLayout mDrawerLayout;
    private NavigationView mNavigationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mDrawerLayout = (DrawerLayout) findViewById(R.id.dash_drawer_layout);
        mNavigationView = (NavigationView) findViewById(R.id.dash_navigation_view);
        mNavigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Only the item id is passed on; showScreen ignores ids it has no case for.
                showScreen(item.getItemId());
                // The drawer closes after the switch, so the chosen screen is in view at once.
                mDrawerLayout.closeDrawer(GravityCompat.START);
                // Returning true lets the NavigationView show the item as selected.
                return true;
            }
        });

        View header = mNavigationView.getHeaderView(0);
        // The profile name is not a menu item, so it gets its own listener and reuses its view id
        // as the screen key in showScreen and setBackgroundAndTitle.
        header.findViewById(R.id.profile_name1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showScreen(R.id.profile_name1);
                mDrawerLayout.closeDrawer(GravityCompat.START);
            }
        });

        // CoachmarkActivity sets the flag itself when it is shown.
        if (!Prefs.getBoolean(Constants.COACHMARK_SHOWN, false)) {
            // Started on top of the dashboard; while the flag stays false, it is started again at
            // every onCreate, including after a rotation.
            startActivity(new Intent(this, CoachmarkActivity.class));
        }
    }

    /**
     * Runs after onStart, where the dashboard HomeActivity added (and its carousel) is already in
     * place, so the network list replaces a complete dashboard.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sent by ProfileByQRActivity after a profile is added to the user's network; a
        // recreated activity has it on its restored back stack already.
        if (savedInstanceState == null && getIntent().hasExtra("callNetworkList")) {
            showScreen(R.id.nav_network);
        }
    }

    /**
     * Called by each screen as it resumes: marks its navigation item (the header's profile_name1
     * is not a menu item and marks none) and sets the toolbar for it.
     */
    public void setBackgroundAndTitle(int navId) {
        mNavigationView.setCheckedItem(navId);
        // Ids without a case fall through and leave the toolbar as it was.
        switch (navId) {
            case R.id.nav_home:
                dashboardScreenToolbarSetup();
                break;

            case R.id.profile_name1:
                profileScreenToolbarSetup();
                break;

            case R.id.nav_network:
                restScreensToolbarSetup();
                break;

            case R.id.nav_sessions:
                // fromHtml followed by toString turns the constant's markup into plain text for
                // the toolbar title.
                conferenceScreenToolbarSetup(Html.fromHtml(Constants.ACTIONBAR_HTML_TITLE_EVENTS).toString());
                break;

            case R.id.nav_solutionscape:
                conferenceScreenToolbarSetup(Html.fromHtml(Constants.ACTIONBAR_HTML_TITLE_SOLUTION_SCAPE).toString());
                break;

            case R.id.nav_settings:
                conferenceScreenToolbarSetup(Html.fromHtml(Constants.ACTIONBAR_HTML_TITLE_SETTINGS).toString());
                break;
        }
    }

    /**
     * The first conference of the list is the active one; its id, title and location are kept
     * for the screens that work on the active conference.
     */
    @Override
    public void setConferenceList(List<Conference> conferenceList) {
        super.setConferenceList(conferenceList);
        // The list must hold at least one conference, since get(0) throws
        // IndexOutOfBoundsException on an empty one.
        Conference conference = conferenceList.get(0);
        // Overwritten on every call, so the stored values always follow the latest list received.
        Prefs.putInt(Constants.ACTIVE_CONFERENCE_ID, conference.getConf_id());
        Prefs.putString(Constants.CONFERENCE_TITLE, conference.getConf_title());
        Prefs.putString(Constants.CONFERENCE_LOCATION, conference.getConf_location());
    }

    /**
     * Each call builds a new fragment instance and hands it to replaceFragment with that screen's
     * back stack tag.
     */
    private void showScreen(int navId) {
        switch (navId) {
            case R.id.nav_home:
                replaceFragment(DashboardFragment.newInstance(), Constants.BACKSTACK_FRAGMENT_TAG_DASHBOARD);
                break;

            case R.id.nav_sessions:
                Bundle bundle = new Bundle();
                // The defaults are 0 and "" when setConferenceList has not stored a conference
                // yet, and MainEventFragment receives them as they are.
                bundle.putInt(Constants.ACTIVE_CONFERENCE_ID, Prefs.getInt(Constants.ACTIVE_CONFERENCE_ID, 0));
                bundle.putString(Constants.CONFERENCE_TITLE, Prefs.getString(Constants.CONFERENCE_TITLE, ""));
                bundle.putString(Constants.CONFERENCE_LOCATION, Prefs.getString(Constants.CONFERENCE_LOCATION, ""));
                MainEventFragment mainEventFragment = new MainEventFragment();
                mainEventFragment.setArguments(bundle);
                replaceFragment(mainEventFragment, Constants.BACKSTACK_FRAGMENT_TAG_EVENTS);
                break;

            case R.id.nav_network:
                replaceFragment(MyNetworkFragment.newInstance(), Constants.BACKSTACK_FRAGMENT_TAG_MY_NETWORK);
                break;

            case R.id.nav_solutionscape:
                replaceFragment(SolutionListFragment.newInstance(), Constants.BACKSTACK_FRAGMENT_TAG_SOLUTION_LIST);
                break;

            case R.id.nav_settings:
                replaceFragment(new SettingsFragment(), Constants.BACKSTACK_FRAGMENT_TAG_SETTINGS);
                break;

            case R.id.profile_name1:
                replaceFragment(ProfileFragment.newInstance(), Constants.BACKSTACK_FRAGMENT_TAG_USER_PROFILE);
                break;
        }
    }
}
