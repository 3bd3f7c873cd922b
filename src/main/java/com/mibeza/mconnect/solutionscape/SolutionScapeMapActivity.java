/*
 * Shows a full-screen stall map and makes sure the solutions are stored in Realm. When the
 * shared-preference flag is unset, it fetches them from the server and saves them. The progress
 * overlay is hidden and the flag set only after the save succeeds. Tapping a stall button looks
 * the stall up in Realm and opens its details, or shows a toast when nothing is stored for it.
 */
package com.mibeza.mconnect.solutionscape;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pixplicity.easyprefs.library.Prefs;
import com.mibeza.mconnect.R;
import com.mibeza.mconnect.core.base.BaseActivity;
import com.mibeza.mconnect.core.executors.BackgroundThread;
import com.mibeza.mconnect.core.executors.UIThread;
import com.mibeza.mconnect.data.model.Solution;

import io.realm.Realm;

import java.util.List;

import rx.Subscriber;

import timber.log.Timber;

public class SolutionScapeMapActivity extends BaseActivity {

   @BindView(R.id.layoutProgress)
   RelativeLayout layoutProgress;
   private Realm mRealm;
   private GetSolutionScapeDataUseCase mGetSolutionScapeDataUseCase;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Window features must be requested before setContentView, or Android throws, so this order
      // is required.
      requestWindowFeature(Window.FEATURE_NO_TITLE);
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
      setContentView(R.layout.activity_solution_scape);
      ButterKnife.bind(this);
      // Opened before any fetch because both the save and onStallClick query this instance; it is
      // closed in onDestroy.
      mRealm = Realm.getDefaultInstance();
      // load data from local database if it is present else from server
      boolean mIsSolutionDataPresent = Prefs.getBoolean("isSolutionScapeDataPresent", false);
      if (!mIsSolutionDataPresent) {
         fetchSolutionScapeData();
      }
   }

   @Override
   protected void onDestroy() {
      if (mRealm != null) {
         mRealm.close();
      }
      if (mGetSolutionScapeDataUseCase != null) {
         mGetSolutionScapeDataUseCase.unsubscribe();
      }
      super.onDestroy();
   }

   private void fetchSolutionScapeData() {
      showLoading();
      mGetSolutionScapeDataUseCase = new GetSolutionScapeDataUseCase(new BackgroundThread(), new UIThread());
      mGetSolutionScapeDataUseCase.execute(new GetSolutionScapeDataSubscriber());
   }

   /**
    * The view must be a Button whose text is a whole number; text such as "12A" makes parseInt
    * throw. For a button reading "12", the query counts rows with stallNo 12, and a count of 0
    * shows "No data present for Stall No. 12".
    */
   public void onStallClick(View view) {
      Button stallBtn = (Button) view;
      int stallNo = Integer.parseInt(stallBtn.getText().toString());
      if (mRealm.where(Solution.class)
            .equalTo("stallNo", stallNo).count() > 0) {
         Intent intent = new Intent(this, SolutionDetailActivity.class);
         // stallNo is put as a long extra, as SolutionDetailActivity reads it.
         intent.putExtra("stallNo", (long) stallNo);
         startActivity(intent);
      } else {
         Toast.makeText(this, "No data present for Stall No. " + stallNo, Toast.LENGTH_SHORT).show();
      }
   }

   void showLoading() {
      layoutProgress.setVisibility(View.VISIBLE);
   }

   void hideLoading() {
      layoutProgress.setVisibility(View.GONE);
   }

   /**
    * Unlike the list fragment, the progress overlay stays up until the save has finished, so the
    * stalls are only usable once their data is stored.
    */
   void saveSolutionData(final List<Solution> solutionList) {
      mRealm.executeTransactionAsync(
            realm -> realm.copyToRealmOrUpdate(solutionList),
            () -> {
               setSolutionDataPresent(true);
               hideLoading();
               Timber.i("Solutions data saved locally");
            });
   }


   private void setSolutionDataPresent(boolean solutionDataPresent) {
      Prefs.putBoolean("isSolutionScapeDataPresent", solutionDataPresent);
   }
   // =================== Subscribers ===============================================

   private class GetSolutionScapeDataSubscriber extends Subscriber<SolutionScapeResponse> {
      @Override
      public void onCompleted() {

      }

      @Override
      public void onError(Throwable e) {
         Timber.e(e.getMessage());
         // Hides the overlay and reports the failure; the flag stays false, so the next launch
         // fetches again.
         hideLoading();
         Toast.makeText(SolutionScapeMapActivity.this, "Failed to get data", Toast.LENGTH_LONG).show();
      }

      @Override
      public void onNext(SolutionScapeResponse solutionScapeResponse) {
         Timber.i(solutionScapeResponse.toString());
         if (solutionScapeResponse.getStatus().equalsIgnoreCase("success")) {
            final List<Solution> solutions = solutionScapeResponse.getData().getSolutionData();
            // With a null or empty list nothing is saved and the flag stays false.
            if (solutions != null && solutions.size() > 0) {
               saveSolutionData(solutions);
            }
         }
      }
   }
}
