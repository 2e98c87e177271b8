package com.valtefen.doctorexcelcare;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;


import java.util.concurrent.Callable;


/**
 * Base of the tests of the patient's clinical screens (opened from the landing page's categories):
 * the pages of their visit tabs and their lists.
 */
public abstract class PatientScreenTest extends AppTest {

    /** The page fragment of tab i of the screen's pager (FragmentPagerAdapter's tag). */
    protected static Fragment tab(AppCompatActivity screen, int i) {
        return screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + i);
    }

    /** The list of tab i once the server's rows are in it. */
    protected static ListView waitForList(final AppCompatActivity screen, final int i) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ListView) tab(screen, i).getView().findViewById(R.id.list_lab_report)).getAdapter() != null;
            }
        });
        return tab(screen, i).getView().findViewById(R.id.list_lab_report);
    }

    /** Row i of the list as its adapter draws it. */
    protected static View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }
}
