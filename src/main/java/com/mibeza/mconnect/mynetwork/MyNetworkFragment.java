/*
 * Shows the connected-profile list as a fragment: when its view is created it requests the list
 * for the saved user id and fills a MyNetworkAdapter, or shows a no-records panel on failure or an
 * empty list. Both callbacks check isAdded() before touching views, since the response can arrive
 * after the fragment has left its activity. On resume it asks a Dashboard1Activity host to update
 * its background and title for the network item.
 */
package com.mibeza.mconnect.mynetwork;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pixplicity.easyprefs.library.Prefs;
import com.mibeza.mconnect.R;
import com.mibeza.mconnect.dashboard.Dashboard1Activity;
import com.mibeza.mconnect.data.model.ConnectedProfile;
import com.mibeza.mconnect.mynetwork.model.MyNetworkResponse;
import com.mibeza.mconnect.network.MConnectApiService;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class MyNetworkFragment extends Fragment {
    @BindView(R.id.rv_my_network)
    RecyclerView mNetworkList;
    @BindView(R.id.rl_progress_layout)
    RelativeLayout mProgress;
    @BindView(R.id.lin_no_records_found)
    LinearLayout mNoRecords;
    @BindView(R.id.text_message)
    TextView mMessage;
    MyNetworkAdapter networkAdapter;

    /**
     * Takes no arguments; the user id is read from preferences when the view is created.
     */
    public static MyNetworkFragment newInstance() {
        return new MyNetworkFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_network_list, container, false);
        ButterKnife.bind(this, view);
        // The request starts before the no-records panel is hidden; its result is posted to the
        // main thread, so the lines below cannot overwrite it.
        getNetworkList();
        // Hide no records found
        mNoRecords.setVisibility(View.GONE);
        mMessage.setText(getResources().getString(R.string.contacts_not_available));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any other host activity is left unchanged.
        if (getActivity() instanceof Dashboard1Activity) {
            ((Dashboard1Activity) getActivity()).setBackgroundAndTitle(R.id.nav_network);
        }
    }

    private void getNetworkList() {
        mProgress.setVisibility(View.VISIBLE);
        // -1 is used when no user id was saved, and the request is still sent.
        int userId = Prefs.getInt("userId", -1);
        MConnectApiService.getInstance().getApi().getMyNetworkList(userId).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (isAdded()) {
                        if (response.getStatus().equalsIgnoreCase("FAIL")) {
                            mProgress.setVisibility(View.GONE);
                            mNoRecords.setVisibility(View.VISIBLE);
                            // A null server error falls back to a fixed text, whereas
                            // MyNetworkActivity shows the error as it is.
                            Toast.makeText(getActivity(), response.getError() == null ? "Contacts not available" : response.getError(), Toast.LENGTH_LONG).show();

                        } else {
                            setValues(response);
                        }
                    }
                }, throwable -> {
                    // Network errors are only logged; the user sees just the no-records panel.
                    if (isAdded()) {
                        mProgress.setVisibility(View.GONE);
                        mNoRecords.setVisibility(View.VISIBLE);
                        Timber.e("MyNetwork Error: " + throwable.getMessage());
                    }
                });
    }

    /**
     * Has the same three outcomes as MyNetworkActivity.setValues: the adapter and a vertical
     * layout manager are set only for a non-empty list, and the progress panel is hidden in every
     * case.
     */
    private void setValues(MyNetworkResponse networkResponse) {
        if (networkResponse != null) {
            List<ConnectedProfile> profiles = networkResponse.getData().getConnectedProfiles();
            if (profiles.size() > 0) {
                networkAdapter = new MyNetworkAdapter(getActivity(), profiles);
                mNetworkList.setAdapter(networkAdapter);
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                mNetworkList.setLayoutManager(mLayoutManager);
                mNetworkList.setItemAnimator(new DefaultItemAnimator());
                mProgress.setVisibility(View.GONE);
            } else {
                mNoRecords.setVisibility(View.VISIBLE);
                mProgress.setVisibility(View.GONE);
            }
        } else {
            mNoRecords.setVisibility(View.VISIBLE);
            mProgress.setVisibility(View.GONE);
        }
    }
}
