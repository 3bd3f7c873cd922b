package com.mibeza.mconnect.events.adapter;

/**
 * Named only by the type of SampleOneFragment's and SampleTwoFragment's unused adapter fields.
 */
public class FoldingCellListAdapter {
}
