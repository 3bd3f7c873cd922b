/*
 * A single carousel page built by newInstance with a Conference in its arguments. onCreate reads
 * the conference back, and onCreateView binds the views and fills them at once. A tap on the image
 * or either layout posts an OnClickNextScreen event on the default EventBus, so whichever
 * subscriber is registered can open the sessions screen.
 */
package com.mibeza.mconnect.dashboard;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mibeza.mconnect.R;
import com.mibeza.mconnect.conference.SessionFragment;
import com.mibeza.mconnect.core.util.Helper;
import com.mibeza.mconnect.data.model.Conference;

import org.greenrobot.eventbus.EventBus;

/**
 * One carousel page of the dashboard: a conference's image, title, location, date and time. A tap
 * asks the host to open the conference's sessions. Made without a conference, it shows nothing.
 */
public class DashboardCarouselFragment extends Fragment {

    /**
     * Argument key shared by newInstance and onCreate.
     */
    private static final String KEY_CONFERENCE = "conference";

    @BindView(R.id.topic_title)
    TextView topic_title;
    @BindView(R.id.event_location)
    TextView event_location;
    @BindView(R.id.txt_date_time)
    TextView mConferenceDateTime;
    @BindView(R.id.img_conference)
    ImageView img_conference;
    @BindView(R.id.rl_shadow)
    RelativeLayout rl_shadow;
    @BindView(R.id.rl_inner_layout)
    RelativeLayout rl_inner_layout;

    /**
     * Read by both setValues and onClick, and each checks it for null before use.
     */
    private Conference mConference;

    public static DashboardCarouselFragment newInstance(Conference conference) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_CONFERENCE, conference);
        DashboardCarouselFragment fragment = new DashboardCarouselFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mConference = getArguments().getParcelable(KEY_CONFERENCE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard_carousel, container, false);
        ButterKnife.bind(this, view);
        // Filled right after binding, because the bound views are null until ButterKnife.bind has
        // run.
        setValues();
        return view;
    }

    private void setValues() {
        if (mConference != null) {
            topic_title.setText(mConference.getConf_title());
            event_location.setText(mConference.getConf_location());
            // Date and time are formatted separately and joined with " | ", as in the session page
            // header.
            mConferenceDateTime.setText(Helper.getFormattedDate(mConference.getFrom_date()) + " | " + Helper.getFormattedTime(mConference.getConf_time_from()));
            // The activity is passed as Glide's context, so the load is tied to the activity's
            // lifecycle.
            Helper.downloadAndSetImage(getActivity(), img_conference, mConference.getConf_image());
        }
    }

    /**
     * The image and both layouts open the same screen: the sessions of this page's conference.
     */
    @OnClick({R.id.img_conference, R.id.rl_shadow, R.id.rl_inner_layout})
    public void onClick(View view) {
        if (mConference != null) {
            Bundle bundle = new Bundle();
            // The key is the one SessionFragment defines, and "session" names the target screen
            // for the subscriber.
            bundle.putParcelable(SessionFragment.CONFERENCE_LIST_KEY, mConference);
            // Delivery needs a subscriber registered at that moment; with none, the event reaches
            // no one and the tap does nothing.
            EventBus.getDefault().post(new OnClickNextScreen("session", bundle));
        }
    }
}
