/*
 * Lets the user send a written question about one event to the server. onCreate reads the event
 * id, event name and speaker id from the Intent extras, shows the name and wires the submit
 * button. querysubmit then posts the typed text with those ids and the stored user id, and shows a
 * toast on success or failure.
 */
package com.mibeza.mconnect.events.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.mibeza.mconnect.R;
import com.mibeza.mconnect.events.datamodel.QueryDataModel;
import com.mibeza.mconnect.events.network.MIDemoApi;
import com.mibeza.mconnect.events.network.MIDemoService;
import com.pixplicity.easyprefs.library.Prefs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QueryActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView tvqueryheader, tveventinfo;
    /**
     * Set from Intent extras in onCreate; they stay null when the activity starts with no extras.
     */
    private String eventname, eventid, userid, speakerid;
    private Button btnsubmit, btnreview;
    private Toolbar toolbar;
    private Typeface typefaceTitle, typefaceLocation;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private ViewPagerAdapter mAdapter;
    private EditText etquery;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.query);
        tvqueryheader = (TextView) findViewById(R.id.tvqueryheader);
        tveventinfo = (TextView) findViewById(R.id.tvEventInfo);
        etquery = (EditText) findViewById(R.id.editTextDialogUserInput);
        btnsubmit = (Button) findViewById(R.id.btn_submit);

        Intent iin = getIntent();
        Bundle b = iin.getExtras();

        // The submit listener is attached only when extras exist, so without them pressing submit
        // sends nothing. Each extra is cast to String, which throws ClassCastException if a caller
        // stored, say, an int.
        if (b != null) {
            eventid = (String) b.get("eventid");
            eventname = (String) b.get("eventname");
            speakerid = (String) b.get("speakerid");

            tvqueryheader.setText("Query");
            tveventinfo.setText(eventname);

            btnsubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    querysubmit();

                }
            });

        }


    }


    /**
     * Holds three parallel lists kept the same length by addFragment; page titles come from the
     * date list only.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentDateList = new ArrayList<>();
        private final List<String> mFragmentYearList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String date, String year) {
            mFragmentList.add(fragment);
            mFragmentDateList.add(date);
            mFragmentYearList.add(year);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentDateList.get(position);
        }
    }


    /**
     * Builds the body from the typed text, the ids from the extras and the logged-in user's id.
     */
    private void querysubmit() {

        QueryDataModel queBodySetObject = new QueryDataModel();

        // The query text is sent as typed, including an empty string if nothing was entered.
        queBodySetObject.setQuery(etquery.getText().toString());
        queBodySetObject.setSpeakerId(speakerid);
        queBodySetObject.setEventId(eventid);
        // Prefs returns 0 when no userId is stored, so the server then receives the text "0".
        queBodySetObject.setUserId(String.valueOf(Prefs.getInt("userId", 0)));
        MIDemoApi miDemoApi = MIDemoService.getClient().create(MIDemoApi.class);
        // The content type is passed as a call argument alongside the body object.
        Call<QueryDataModel> call = miDemoApi.querysubmit("application/json", queBodySetObject);
        call.enqueue(new Callback<QueryDataModel>() {
            @Override
            public void onResponse(Call<QueryDataModel> call, Response<QueryDataModel> response) {

                QueryDataModel queDataSetObject = response.body();
                // An error status has no body: nothing was saved.
                if (queDataSetObject == null) {
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                // Success only shows a toast; the returned object is not read and the typed text
                // stays in the field.
                Toast.makeText(QueryActivity.this, "on Success", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<QueryDataModel> call, Throwable t) {
                Toast.makeText(QueryActivity.this, "onFailure", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Runs the same submission as the submit button's listener.
     */
    @Override
    public void onClick(View view) {
        querysubmit();

    }

    /**
     * Static nested class, so the framework can recreate it without an enclosing activity
     * instance; it just inflates sample_one_fragment.
     */
    public static class DummyFragment extends Fragment {

        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

            View view = inflater.inflate(R.layout.sample_one_fragment, container, false);

            return view;
        }

    }


}
