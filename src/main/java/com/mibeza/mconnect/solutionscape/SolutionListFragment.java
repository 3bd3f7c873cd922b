/*
 * Shows a scrollable list of solutions, taken from the local Realm database when a
 * shared-preference flag says it was saved before, and otherwise fetched from the server. On the
 * server path a use case is built and run, and the inner subscriber gets the response. That
 * subscriber shows the list at once and also saves it to Realm asynchronously. The flag is set
 * only when the save transaction succeeds. The Realm instance and the use case live until
 * onDestroy, which closes and unsubscribes them.
 */
package com.mibeza.mconnect.solutionscape;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pixplicity.easyprefs.library.Prefs;
import com.mibeza.mconnect.R;
import com.mibeza.mconnect.core.executors.BackgroundThread;
import com.mibeza.mconnect.core.executors.UIThread;
import com.mibeza.mconnect.dashboard.Dashboard1Activity;
import com.mibeza.mconnect.data.model.Solution;

import io.realm.Realm;

import java.util.List;

import rx.Subscriber;

import timber.log.Timber;

public class SolutionListFragment extends Fragment {
   private static final String TAG = SolutionListActivity.class.getSimpleName();
   /**
    * Filled in by ButterKnife.bind in onCreateView, so these views are null before the view is
    * created.
    */
   @BindView(R.id.progressbar_layout)
   RelativeLayout progressbarLayout;
   @BindView(R.id.solution_listview)
   RecyclerView solutionListView;
   /**
    * Replaced by a new adapter on each call to loadSolutionDataList.
    */
   private SolutionListAdapter solutionListAdapter;
   private Realm mRealm;
   /**
    * Set only when a server fetch starts, so it stays null on the local-data path, hence the null
    * check in onDestroy.
    */
   private GetSolutionScapeDataUseCase mGetSolutionScapeDataUseCase;

   public SolutionListFragment() {
   }

   /**
    * Sets no arguments, so the fragment needs nothing from its caller.
    */
   public static SolutionListFragment newInstance() {
      return new SolutionListFragment();
   }


   @Nullable
   @Override
   public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.activity_solution_list, container, false);
      ButterKnife.bind(this, view);
      // Opened once, before either branch below, because both the local query and the async save
      // use it; a view recreated from the back stack keeps it, and it is closed in onDestroy.
      if (mRealm == null) {
         mRealm = Realm.getDefaultInstance();
      }
      // load data from local database if it is present else from server
      boolean mIsSolutionDataPresent = Prefs.getBoolean("isSolutionScapeDataPresent", false);
      if (!mIsSolutionDataPresent) {
         fetchSolutionScapeData();
      } else {
         // No progress bar is shown on this path; loadSolutionDataList hides it anyway.
         loadSolutionDataList(getLocalDataList());
      }
      return view;
   }

   @Override
   public void onResume() {
      super.onResume();
      // Only a Dashboard1Activity host gets its title and background switched to the solutionscape
      // entry.
      if(getActivity() instanceof Dashboard1Activity){
         ((Dashboard1Activity)getActivity()).setBackgroundAndTitle(R.id.nav_solutionscape);
      }
   }

   @Override
   public void onDestroy() {
      if (mRealm != null) {
         mRealm.close();
      }
      // Unsubscribing here keeps a late server response from reaching a destroyed fragment.
      if (mGetSolutionScapeDataUseCase != null) {
         mGetSolutionScapeDataUseCase.unsubscribe();
      }
      super.onDestroy();
   }

   private void fetchSolutionScapeData() {
      showLoading();
      // A new use case is made per fetch, doing its work on the background executor and returning
      // results through the UI executor, since the subscriber touches views.
      mGetSolutionScapeDataUseCase = new GetSolutionScapeDataUseCase(new BackgroundThread(), new UIThread());
      mGetSolutionScapeDataUseCase.execute(new GetSolutionScapeDataSubscriber());
   }

   void showLoading() {
      progressbarLayout.setVisibility(View.VISIBLE);
   }

   void hideLoading() {
      progressbarLayout.setVisibility(View.GONE);
   }

   /**
    * copyToRealmOrUpdate replaces rows that share a primary key, so a refetch overwrites rather
    * than duplicates. Because the flag is set only in the success callback, a failed transaction
    * leaves it false and the next launch fetches again.
    */
   void saveSolutionData(final List<Solution> solutionList) {
      mRealm.executeTransactionAsync(
            realm -> realm.copyToRealmOrUpdate(solutionList),
            () -> {
               setSolutionDataPresent(true);
               Timber.i("Solutions data saved locally");
            });
   }

   List<Solution> getLocalDataList() {
      // Returns Realm's live results for every stored Solution; an empty table gives an empty list
      // and an empty screen.
      return mRealm.where(Solution.class).findAll();
   }

   /**
    * Used by both paths: it hides the progress bar, builds a fresh adapter and sets a vertical
    * linear layout.
    */
   void loadSolutionDataList(List<Solution> solutionList) {
      hideLoading();
      solutionListAdapter = new SolutionListAdapter(getActivity(), solutionList);
      solutionListView.setAdapter(solutionListAdapter);
      RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
      solutionListView.setLayoutManager(mLayoutManager);
   }

   private void setSolutionDataPresent(boolean solutionDataPresent) {
      Prefs.putBoolean("isSolutionScapeDataPresent", solutionDataPresent);
   }

   /**
    * The stall number goes in as a long extra under "stallNo", the same key and type the map
    * screen uses.
    */
   public void launchDetailsActivity(long stallNo) {
      Intent intent = new Intent(getActivity(), SolutionDetailActivity.class);
      intent.putExtra("stallNo", stallNo);
      startActivity(intent);
   }
   // =================== Subscribers ===============================================

   private class GetSolutionScapeDataSubscriber extends Subscriber<SolutionScapeResponse> {
      @Override
      public void onCompleted() {

      }

      @Override
      public void onError(Throwable e) {
         Timber.e(e.getMessage());
         // The response can arrive after the fragment is detached, when getActivity is null and
         // the views are gone, so the UI is touched only while it is added.
         if (isAdded()) {
            hideLoading();
            Toast.makeText(getActivity(), "Failed to get data", Toast.LENGTH_LONG).show();
         }
      }

      @Override
      public void onNext(SolutionScapeResponse solutionScapeResponse) {
         if (solutionScapeResponse == null) {
            Timber.i("SolutionScapeResponse is null");
         } else {
            Timber.i(solutionScapeResponse.toString());
            // The status is compared ignoring case, so "SUCCESS" also passes; any other status is
            // dropped without a message.
            if (solutionScapeResponse.getStatus().equalsIgnoreCase("success")) {
               final List<Solution> solutions = solutionScapeResponse.getData().getSolutionData();
               if (solutions != null) {
                  final int size = solutions.size();
                  Timber.i("SolutionScapeResponse Size : " + size);
                  // An empty list is neither saved nor shown.
                  if (size > 0) {
                     saveSolutionData(solutions);
                     // The server list is shown directly, without waiting for the async save to
                     // finish.
                     loadSolutionDataList(solutions);
                  }
               }
            }
         }
      }
   }
}
