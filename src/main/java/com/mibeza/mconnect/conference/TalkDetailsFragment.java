/*
 * Shows the details of one talk. The Talk is read from the arguments in onCreate, views are bound
 * with ButterKnife in onCreateView, and onViewCreated configures the floating menu and fills in
 * the topic, time range and speaker list through TalkDetailsAdapter. The two menu buttons open
 * dialogs: feedback needs a positive rating and query needs non-empty text, and both need stored
 * user JSON before a MailMessage is built and handed to EmailSenderTask. mTalk is the state shared
 * by every step; when the arguments lack the key it stays null, and setValues leaves the views
 * unfilled.
 */
package com.mibeza.mconnect.conference;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.gson.Gson;
import com.mibeza.mconnect.R;
import com.mibeza.mconnect.conference.model.Talk;
import com.mibeza.mconnect.conference.model.TalkDetailsDescHeader;
import com.mibeza.mconnect.core.util.Helper;
import com.mibeza.mconnect.core.util.PrefHelper;
import com.mibeza.mconnect.data.model.User;
import com.mibeza.mconnect.email.EmailSenderTask;
import com.mibeza.mconnect.email.model.MailMessage;

import java.text.SimpleDateFormat;

public class TalkDetailsFragment extends Fragment {
    private static final SimpleDateFormat SIMPLE_DATE_FORMAT = new SimpleDateFormat("MMMM dd, yyyy");
    /**
     * Argument key under which newInstance callers store the Talk as a Parcelable.
     */
    public static final String KEY_TALK = "talk";
    @BindView(R.id.txt_talk_topic)
    TextView mTalkTopic;
    @BindView(R.id.txt_talk_time)
    TextView mTalkTime;
    @BindView(R.id.recycler_view)
    RecyclerView mSpeakerView;
    @BindView(R.id.fab_feedback)
    FloatingActionButton mFeedback;
    @BindView(R.id.fab_ask_query)
    FloatingActionButton mQuery;
    @BindView(R.id.menu_red)
    FloatingActionMenu menu;

    private Talk mTalk;

    /**
     * The bundle is only read later, in onCreate, so it must already hold KEY_TALK when passed
     * here.
     */
    public static TalkDetailsFragment newInstance(Bundle bundle) {
        TalkDetailsFragment fragment = new TalkDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey(KEY_TALK)) {
            mTalk = getArguments().getParcelable(KEY_TALK);
        }
        // The fragment object survives configuration changes, so mTalk is kept without re-reading
        // arguments; views are still recreated, and onViewCreated refills them.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_conference_details, container, false);
        // Must run before onViewCreated, which uses the bound fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Touching outside closes the menu, and its icon does not animate when opening.
        menu.setClosedOnTouchOutside(true);
        menu.setIconAnimated(false);
        setValues();
    }

    private void setValues() {
        if (mTalk != null) {
            mTalkTopic.setText(mTalk.getName());
            // Each end of the talk is formatted by Helper, and the two results are joined with " -
            // ".
            mTalkTime.setText(Helper.getFormattedTime(mTalk.getStartTime()) + " - " + Helper.getFormattedTime(mTalk.getEndTime()));

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            // The description is wrapped in a header object for row 0, and the speaker list is
            // passed unchanged.
            TalkDetailsAdapter adapter = new TalkDetailsAdapter(getActivity(), getHeader(mTalk.getDescription()), mTalk.getSpeakers());

            mSpeakerView.setLayoutManager(linearLayoutManager);
            mSpeakerView.setAdapter(adapter);
        }
    }

    private TalkDetailsDescHeader getHeader(String desc) {
        TalkDetailsDescHeader header = new TalkDetailsDescHeader();
        header.setDesc(desc);

        return header;
    }


    /**
     * Feedback button handler (the binding calls this no-argument overload): opens the dialog,
     * then closes the menu with animation.
     */
    @OnClick(R.id.fab_feedback)
    public void onClick() {
        showFeedbackDialog();
        menu.close(true);
    }

    private void showFeedbackDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_feedack);
        // Widens the dialog to the full window width before it is shown.
        dialog.getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.show();
        // These lookups only work after setContentView has loaded the dialog layout.
        TextView title = (TextView) dialog.findViewById(R.id.txt_talk_feed_title);
        final RatingBar ratingBar = (RatingBar) dialog.findViewById(R.id.rating);
        final EditText edtComment = (EditText) dialog.findViewById(R.id.edt_comment);
        Button mSubmitFeedback = (Button) dialog.findViewById(R.id.btn_submit_feedback);

        if (mTalk != null) {
            title.setText(mTalk.getName());
        }
        mSubmitFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                float rating = ratingBar.getRating();
                // A rating of 0 means nothing was chosen; the toast appears and the dialog stays
                // open.
                if (rating <= 0) {
                    Toast.makeText(getActivity().getApplicationContext(), "Please provide your rating!", Toast.LENGTH_SHORT).show();
                } else {
                    String userJson = PrefHelper.getUserData();
                    // Without stored user data, the click does nothing and the dialog stays open.
                    if(userJson != null && !TextUtils.isEmpty(userJson)){
                        User user = new Gson().fromJson(userJson, User.class);
                        // "NA" is sent in place of a blank comment.
                        String comment = "NA";
                        if (!TextUtils.isEmpty(edtComment.getText())) {
                            comment = String.valueOf(edtComment.getText());
                        }

                        // A rating of 4 and a blank comment give a body of three lines: the first
                        // and last names after "From: ", then "Rating: 4.0", then "Comment: NA".
                        String msgBody = "From: " + user.getFirstName() + " " + user.getLastName() + "\n"
                                + "Rating: " + String.valueOf(rating) + "\n"
                                + "Comment: " + comment;

                        MailMessage msg = new MailMessage();
                        // The rating also goes into the subject, e.g. "Feedback_Session: " plus
                        // the talk name plus ", 4.0".
                        msg.setSubject("Feedback_Session: " + mTalk.getName() + ", "+String.valueOf(rating));
                        msg.setBody(msgBody);
                        msg.setMailTo("sessions@conference.example");
                        // The thank-you toast and the dismissal follow straight after execute()
                        // returns.
                        new EmailSenderTask(getActivity(), msg).execute();

                        Toast.makeText(getActivity().getApplicationContext(), "Thank you " + user.getFirstName()
                                + " for your valuable feedback!", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                }
            }
        });
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

            @Override
            public void onRatingChanged(RatingBar changedBar, float newRating,
                                        boolean fromUser) {

            }
        });
    }

    /**
     * Builds the same kind of dialog as the feedback one from a separate layout, reusing its
     * title, text field and button ids.
     */
    private void showQueryDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_query);
        dialog.getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.show();
        TextView title = (TextView) dialog.findViewById(R.id.txt_talk_feed_title);
        final EditText edtQuestion = (EditText) dialog.findViewById(R.id.edt_comment);
        Button mSubmitQuery = (Button) dialog.findViewById(R.id.btn_submit_feedback);

        if (mTalk != null) {
            title.setText(mTalk.getName());
        }
        mSubmitQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String userJson = PrefHelper.getUserData();
                // The user check comes before the empty-text check, so without stored user data an
                // empty query gets no prompt either.
                if(userJson != null && !TextUtils.isEmpty(userJson)) {
                    User user = new Gson().fromJson(userJson, User.class);

                    // An empty query shows a toast and returns focus to the field, leaving the
                    // dialog open.
                    if (TextUtils.isEmpty(edtQuestion.getText())) {
                        Toast.makeText(getActivity(), "Please enter your query.", Toast.LENGTH_SHORT).show();
                        edtQuestion.requestFocus();
                    } else {
                        String comment = String.valueOf(edtQuestion.getText());
                        String msgBody = "From: " + user.getFirstName() + " " + user.getLastName() + "\n"
                                + "Query: " + comment;

                        MailMessage msg = new MailMessage();
                        msg.setSubject("Query_Session: "+mTalk.getName());
                        msg.setBody(msgBody);
                        msg.setMailTo("sessions@conference.example");
                        new EmailSenderTask(getActivity(), msg).execute();
                        Toast.makeText(getActivity().getApplicationContext(), "Thank you " + user.getFirstName()
                                + " for your query!", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Handles the query button and the menu itself; a click on the menu falls through to the
     * default case and does nothing, while the feedback button goes to the no-argument onClick.
     */
    @OnClick({R.id.fab_ask_query, R.id.menu_red})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fab_ask_query:
                showQueryDialog();
                menu.close(true);
                break;
            default:
                break;
        }
    }
}
