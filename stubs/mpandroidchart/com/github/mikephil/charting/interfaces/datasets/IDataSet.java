// Stand-in for MPAndroidChart's IDataSet: what a chart reads from any data set to draw it.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {

    String getLabel();

    int getEntryCount();

    T getEntryForIndex(int index);

    /** Colour of the entry at index (the set's colours are used in turn). */
    int getColor(int index);

    boolean isDrawIconsEnabled();
}
