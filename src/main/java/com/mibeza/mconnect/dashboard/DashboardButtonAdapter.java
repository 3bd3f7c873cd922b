/*
 * Feeds a list of DashboardButton entries to an AdapterView, drawing each one as a TextView that
 * carries the button's name with its drawable above the text. Tapping a row shows a toast naming
 * its position.
 */
package com.mibeza.mconnect.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.mibeza.mconnect.R;
import com.mibeza.mconnect.data.local.DashboardButton;

import java.util.List;

public class DashboardButtonAdapter extends BaseAdapter {

    /**
     * Static, so every adapter instance shares one inflater, and each constructor call replaces it
     * with one taken from its own context.
     */
    private static LayoutInflater mInflater = null;
    List<DashboardButton> mDashboardButtons;
    private Context mContext;

    public DashboardButtonAdapter(Context mContext, List<DashboardButton> mDashboardButtons) {
        super();
        this.mContext = mContext;
        this.mDashboardButtons = mDashboardButtons;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mDashboardButtons.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself as the item, not the DashboardButton at that index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final Holder holder = new Holder();
        // A fresh row is inflated on every call and convertView is not reused; with a null root,
        // the row's root layout attributes are not turned into layout params.
        View rowView = mInflater.inflate(R.layout.dashboard_button_item, null);
        holder.tv = (TextView) rowView.findViewById(R.id.btn_dashboard);

        DashboardButton db = mDashboardButtons.get(position);
        holder.tv.setText(db.getName());
        holder.tv.setCompoundDrawablesWithIntrinsicBounds(null, db.getDrawableTopBackground(), null, null);
        holder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is final so the anonymous listener can capture it; the toast shows the
                // zero-based index, e.g. "You Clicked 0" for the first row.
                Toast.makeText(mContext, "You Clicked " + position, Toast.LENGTH_LONG).show();
            }
        });
        return rowView;
    }

    public class Holder {
        TextView tv;
    }
}
