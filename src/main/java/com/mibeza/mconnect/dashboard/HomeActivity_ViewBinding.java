/*
 * Wires HomeActivity's views to its fields in the constructor and undoes this in unbind. Each
 * lookup searches the given source view by id and fails at once if a required view is missing or
 * of the wrong type. The clickable views also get a listener that forwards to target.onClick, and
 * are kept in fields of their own so unbind can remove those listeners. unbind may be called once,
 * after which the activity's bound fields are null.
 */
package com.mibeza.mconnect.dashboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.mibeza.mconnect.R;

/**
 * Binds HomeActivity's toolbar, icons and floating menu, and sends clicks on the icons and menu
 * buttons to its onClick(View). Dashboard1Activity is bound through this class too.
 */
public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private HomeActivity target;

  /**
   * Kept only so unbind can clear its listener; the same holds for the other view fields below.
   */
  private View viewImgDashboardNotification;

  private View viewImgBack;

  private View viewImgScanQr;

  private View viewImgScanQrWhite;

  private View viewImgConferecneCab;

  private View viewFabScan;

  private View viewFabCarBooking;

  private View viewImgEmail;

  /**
   * Must run after the activity's content view is set; otherwise the required lookups find nothing
   * and throw.
   */
  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Lookups go through the window's decor view, so ids resolve anywhere in the activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found as a plain View, cast into the target
    // field, saved, and given its listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent,
    // so a layout without these views fails here rather than later.
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progressLayout, "field 'progressLayout'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tb_home, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txt_toolbar_title, "field 'mToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_dashboard_notification, "field 'mDashboardNotification' and method 'onClick'");
    // castView checks the type against ImageView; the description string is used only in the error
    // message.
    target.mDashboardNotification = Utils.castView(view, R.id.img_dashboard_notification, "field 'mDashboardNotification'", ImageView.class);
    viewImgDashboardNotification = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so
    // one tap gives one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every icon and button forwards to the same onClick, which receives the clicked view and
        // must tell the views apart by it.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.img_back, "field 'mBack'", ImageView.class);
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_scan_qr, "field 'mScanQr' and method 'onClick'");
    target.mScanQr = Utils.castView(view, R.id.img_scan_qr, "field 'mScanQr'", ImageView.class);
    viewImgScanQr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_scan_qr_white, "field 'mScanQrWhite' and method 'onClick'");
    target.mScanQrWhite = Utils.castView(view, R.id.img_scan_qr_white, "field 'mScanQrWhite'", ImageView.class);
    viewImgScanQrWhite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_conferecne_cab, "field 'mCab' and method 'onClick'");
    target.mCab = Utils.castView(view, R.id.img_conferecne_cab, "field 'mCab'", ImageView.class);
    viewImgConferecneCab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The floating menu is bound without a listener; only its two buttons forward clicks.
    target.mFabMenu = Utils.findRequiredViewAsType(source, R.id.fab_menu, "field 'mFabMenu'", FloatingActionMenu.class);
    // The floating buttons are found and cast like the icons, but to the library's
    // FloatingActionButton type.
    view = Utils.findRequiredView(source, R.id.fab_scan, "field 'mFabScanQR' and method 'onClick'");
    target.mFabScanQR = Utils.castView(view, R.id.fab_scan, "field 'mFabScanQR'", FloatingActionButton.class);
    viewFabScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_car_booking, "field 'mFabCarBooking' and method 'onClick'");
    target.mFabCarBooking = Utils.castView(view, R.id.fab_car_booking, "field 'mFabCarBooking'", FloatingActionButton.class);
    viewFabCarBooking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last bound view. Every field assigned in this constructor has a matching null assignment
    // in unbind, and the two lists must change together.
    view = Utils.findRequiredView(source, R.id.img_email, "field 'mEmail' and method 'onClick'");
    target.mEmail = Utils.castView(view, R.id.img_email, "field 'mEmail'", ImageView.class);
    viewImgEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared first while the bound fields are still reset
    // through the copy.
    HomeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to the views after unbind.
    target.progressLayout = null;
    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mDashboardNotification = null;
    target.mBack = null;
    target.mScanQr = null;
    target.mScanQrWhite = null;
    target.mCab = null;
    target.mFabMenu = null;
    target.mFabScanQR = null;
    target.mFabCarBooking = null;
    target.mEmail = null;

    // The anonymous listeners capture target, so they are detached to let the activity be
    // collected after unbind.
    viewImgDashboardNotification.setOnClickListener(null);
    // Each saved view is nulled after its listener is removed, so this binding holds no views
    // either.
    viewImgDashboardNotification = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewImgScanQr.setOnClickListener(null);
    viewImgScanQr = null;
    viewImgScanQrWhite.setOnClickListener(null);
    viewImgScanQrWhite = null;
    viewImgConferecneCab.setOnClickListener(null);
    viewImgConferecneCab = null;
    viewFabScan.setOnClickListener(null);
    viewFabScan = null;
    viewFabCarBooking.setOnClickListener(null);
    viewFabCarBooking = null;
    viewImgEmail.setOnClickListener(null);
    viewImgEmail = null;
  }
}
