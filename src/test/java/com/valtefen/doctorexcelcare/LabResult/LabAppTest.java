package com.valtefen.doctorexcelcare.LabResult;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valtefen.doctorexcelcare.AppTest;
import com.valtefen.doctorexcelcare.Categories.LandingPage_Activity;
import com.valtefen.doctorexcelcare.DoctorActivity.LabDetail_Fragment;
import com.valtefen.doctorexcelcare.R;



import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the lab screens' tests: the doctor signed in and the patient VH0007 chosen, as the app
 * leaves them, and the way from the patient's landing page to a lab report.
 */
public abstract class LabAppTest extends AppTest {

    /** Taps the category of that label in a categories list on the patient's landing page; the Intent it started. */
    protected static Intent tapCategory(String label) {
        LandingPage_Activity landing = start(LandingPage_Activity.class);
        RecyclerView.Adapter list = ((RecyclerView) landing.findViewById(R.id.recyclerView_categroies)).getAdapter();
        for (int i = 0; i < list.getItemCount(); i++) {
            View row = row(list, (RecyclerView) landing.findViewById(R.id.recyclerView_categroies), i);
            if (((TextView) row.findViewById(R.id.categoryName)).getText().toString().trim().equals(label)) {
                row.findViewById(R.id.card_view).performClick();
                return waitForStarted(landing);
            }
        }
        fail("no category " + label);
        return null;
    }

    /** "Lab Reports" on the landing page, its tabs loaded. */
    protected static LabResultActivity openLabReports() {
        final LabResultActivity reports = start(LabResultActivity.class, tapCategory("Lab Reports"));
        waitFor(() -> {
            int loaded = 0;
            for (Fragment f : reports.getSupportFragmentManager().getFragments()) {
                if (f.getView() != null && ((ListView) f.getView().findViewById(R.id.list_lab_report)).getAdapter() != null) {
                    loaded++;
                }
            }
            return loaded > 0 && loaded == reports.getSupportFragmentManager().getFragments().size();
        });
        return reports;
    }

    /** The tab of that visit. */
    private static Fragment tab(LabResultActivity reports, String encounterId) {
        for (Fragment f : reports.getSupportFragmentManager().getFragments()) {
            if (((TextView) f.getView().findViewById(R.id.tv_encounter_no)).getText().toString().equals("Visit Id:-" + encounterId)) {
                return f;
            }
        }
        fail("no tab of visit " + encounterId);
        return null;
    }

    /** The report list of the tab of that visit. */
    protected static ListView reportList(LabResultActivity reports, String encounterId) {
        return tab(reports, encounterId).getView().findViewById(R.id.list_lab_report);
    }

    /** Row i of a list, as its adapter draws it. */
    protected static View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    /** Row i of a RecyclerView, made and bound by its adapter. */
    protected static View row(RecyclerView list, int i) {
        return row(list.getAdapter(), list, i);
    }

    @SuppressWarnings("unchecked")
    private static View row(RecyclerView.Adapter adapter, RecyclerView parent, int i) {
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    /** Row j drawn in the holder that showed row i, as the list reuses a row scrolled off screen. */
    @SuppressWarnings("unchecked")
    protected static View reused(RecyclerView list, int i, int j) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
        list.getAdapter().bindViewHolder(holder, i);
        list.getAdapter().bindViewHolder(holder, j);
        return holder.itemView;
    }

    /** Chooses the tab of the visit and taps the service's row in it; the Intent it started (null if none). */
    protected static Intent tapReport(LabResultActivity reports, String encounterId, String serviceName) {
        Fragment tab = tab(reports, encounterId);
        // the pager adds its tabs in their order
        ((ViewPager) reports.findViewById(R.id.viewpager)).setCurrentItem(reports.getSupportFragmentManager().getFragments().indexOf(tab), false);
        ListView list = tab.getView().findViewById(R.id.list_lab_report);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = row(list, i);
            if (((TextView) row.findViewById(R.id.textName)).getText().toString().equals(serviceName)) {
                row.findViewById(R.id.li_row).performClick();
                return shadowOf(reports).getNextStartedActivity();
            }
        }
        fail("no report " + serviceName);
        return null;
    }

    /** The detail of a "Ready" report of VH0007's admission (9012), opened from the lab reports, its rows loaded. */
    protected static LabDetail_Fragment openReport(String serviceName) {
        Intent detail = tapReport(openLabReports(), "9012", serviceName);
        assertEquals(LabDetail_Fragment.class.getName(), detail.getComponent().getClassName());
        return loaded(start(LabDetail_Fragment.class, detail));
    }

    /** The detail screen once its rows are on screen. */
    protected static LabDetail_Fragment loaded(final LabDetail_Fragment detail) {
        waitFor(() -> ((RecyclerView) detail.findViewById(R.id.rv_details_list)).getAdapter() != null);
        return detail;
    }
}
