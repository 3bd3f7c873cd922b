/*
 * Hosts a SolutionDetailsFragment for the stall number in the "stallNo" intent extra, under a
 * header with back and QR icons. onCreate binds the views, sets the bold title and loads the
 * fragment through loadFragment, which puts it on the back stack. The back icon, the home item and
 * the system back key all finish the activity.
 */
package com.mibeza.mconnect.solutionscape;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mibeza.mconnect.R;
import com.mibeza.mconnect.core.base.BaseActivity;

public class SolutionDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.tvActionbarTitle)
    TextView tvActionbarTitle;
    @BindView(R.id.imageViewQRScan)
    ImageView imageViewQRScan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solution_detail);
        ButterKnife.bind(this);

        imageViewBack.setOnClickListener(this);
        imageViewQRScan.setOnClickListener(this);

        tvActionbarTitle.setText(Html.fromHtml("<b>SolutionScapes</b>"));

        // An absent extra gives stall 0, which is passed on under the same "stallNo" key that
        // CompanyInfoFragment reads.
        long stallNo = getIntent().getLongExtra("stallNo", 0);

        Bundle params = new Bundle();
        params.putLong("stallNo", stallNo);
        SolutionDetailsFragment solutionDetailsFragment = new SolutionDetailsFragment();
        solutionDetailsFragment.setArguments(params);
        loadFragment(R.id.solution_details_container, solutionDetailsFragment, "solutiondetails");
    }

    /**
     * Replaces whatever is in the container and records the transaction on the back stack under
     * tag; commit runs later, not at once.
     */
    public void loadFragment(int containerViewId, Fragment fragment, String tag) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(containerViewId, fragment);
        fragmentTransaction.addToBackStack(tag);
        fragmentTransaction.commit();
    }

    public void showImage(String imageUrl) {
    }

    @Override
    public void onBackPressed() {
        // finish comes first because the first fragment is on the back stack; super alone would
        // pop it and leave the container empty.
        finish();
        super.onBackPressed();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
        }
    }
}
