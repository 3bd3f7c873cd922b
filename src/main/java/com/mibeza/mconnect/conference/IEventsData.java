/*
 * Looks up one day's agenda data by a date given as epoch milliseconds.
 */
package com.mibeza.mconnect.conference;

import com.mibeza.mconnect.conference.model.EventsData;

public interface IEventsData {
      EventsData getEventsDataOfParticularDate(long date);
}
