package com.mibeza.mconnect.events;

import android.view.View;

public interface ItemClickListener {
    /**
     * speakerId arrives as a String, so callers and implementers must agree on its values.
     */
    void onClick(View view, int position, String speakerId);
}
