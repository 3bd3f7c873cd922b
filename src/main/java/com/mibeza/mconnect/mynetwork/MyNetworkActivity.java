/*
 * Shows the signed-in user's network of connected profiles in a list and lets the user have that
 * list emailed. On creation it requests the list for the user id saved at login and fills a
 * MyNetworkAdapter, or shows a no-records panel on failure or an empty list; the mail icon sends a
 * request built from the user JSON saved in preferences. Both requests run on a new thread and
 * report back on the main thread, where every view change and Toast happens.
 */
package com.mibeza.mconnect.mynetwork;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;
import com.mibeza.mconnect.R;
import com.mibeza.mconnect.data.model.ConnectedProfile;
import com.mibeza.mconnect.data.model.User;
import com.mibeza.mconnect.mynetwork.model.MyNetworkExcelResponse;
import com.mibeza.mconnect.mynetwork.model.MyNetworkResponse;
import com.mibeza.mconnect.network.MConnectApiService;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class MyNetworkActivity extends AppCompatActivity {
    @BindView(R.id.rv_my_network)
    RecyclerView mNetworkList;
    @BindView(R.id.rl_progress_layout)
    RelativeLayout mProgress;
    @BindView(R.id.lin_no_records_found)
    LinearLayout mNoRecords;
    @BindView(R.id.text_message)
    TextView mMessage;
    MyNetworkAdapter networkAdapter;
    @BindView(R.id.img_back)
    ImageView img_back;

    @BindView(R.id.img_mail)
    ImageView img_mail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_network);
        ButterKnife.bind(this);
        // The list request starts before the no-records panel is hidden; its result is posted to
        // the main thread, so it cannot run until onCreate returns and is not overwritten by the
        // lines below.
        getNetworkList();
        // Hide no records found
        mNoRecords.setVisibility(View.GONE);
        mMessage.setText(getResources().getString(R.string.contacts_not_available));
    }

    @OnClick({R.id.img_back, R.id.img_mail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_mail:
                emailMyNetworkList();
                break;
        }
    }

    private void emailMyNetworkList() {
        // The mail request is sent only if the stored user JSON parses to a non-null User;
        // otherwise nothing happens and no message is shown.
        User user = new Gson().fromJson(Prefs.getString("user", ""), User.class);
        if (user != null) {
            MConnectApiService.getInstance()
                    .getApi()
                    .getMyNetworkExcelInMail(String.valueOf(user.getUserId()), user.getEmailId(),
                            String.valueOf(user.getConferenceId()))
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new Action1<MyNetworkExcelResponse>() {
                            @Override
                            public void call(MyNetworkExcelResponse response) {
                                // A FAIL status in any letter case shows a fixed message;
                                // otherwise the message carried in the response data is shown.
                                if (response.getStatus().equalsIgnoreCase("FAIL")) {
                        Toast.makeText(MyNetworkActivity.this, "Failed to login", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(MyNetworkActivity.this, response.getData().getMessage(), Toast.LENGTH_LONG).show();
                    }
                                    
                                }
                            }

                     ,   (throwable -> {
                    // Transport or parsing errors show the exception's message directly.
                    Toast.makeText(MyNetworkActivity.this, throwable.getMessage(), Toast.LENGTH_LONG).show();
                }));
        }


    }

    private void getNetworkList() {
        mProgress.setVisibility(View.VISIBLE);
        // -1 is the fallback when no user id was saved, and the request is still sent with it.
        int userId = Prefs.getInt("userId", -1);
        MConnectApiService.getInstance().getApi()
                .getMyNetworkList(userId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // On FAIL the server's error text is shown as it is.
                    if (response.getStatus().equalsIgnoreCase("FAIL")) {
                        mProgress.setVisibility(View.GONE);
                        mNoRecords.setVisibility(View.VISIBLE);
                        Toast.makeText(MyNetworkActivity.this, response.getError(), Toast.LENGTH_LONG).show();

                    } else {
                        setValues(response);
                    } }
                          , throwable -> {
                    mProgress.setVisibility(View.GONE);
                    mNoRecords.setVisibility(View.VISIBLE);
                    Timber.e("MyNetwork Error: " + throwable.getMessage());
                });
    }

    /**
     * Hides the progress panel in all three outcomes; the list gets an adapter and a vertical
     * LinearLayoutManager only when there is at least one profile, and otherwise the no-records
     * panel is shown.
     */
    private void setValues(MyNetworkResponse networkResponse) {
        if (networkResponse != null) {
            // Expects the response to carry a data object with a non-null profile list.
            List<ConnectedProfile> profiles = networkResponse.getData().getConnectedProfiles();
            if (profiles.size() > 0) {
                networkAdapter = new MyNetworkAdapter(this, profiles);
                mNetworkList.setAdapter(networkAdapter);
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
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
