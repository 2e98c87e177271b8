/*
 * Checks CaseSheetActivity, reached from the landing page's "Prescription" category. It shows one
 * tab per visit, and each tab lists only that visit's case-sheet items. It also covers the two
 * empty cases: a patient with no visits, and a visit without a case sheet. Tab contents are read
 * by binding every row of the tab's list, once the server's answer has set the list's adapter.
 */
package com.valtefen.doctorexcelcare.Categories;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.valtefen.doctorexcelcare.AppTest;
import com.valtefen.doctorexcelcare.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.concurrent.Callable;

import standin.Db;

import static android.os.Looper.getMainLooper;
import static com.valtefen.doctorexcelcare.Categories.LandingPageActivityTest.tapCategory;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CaseSheetActivityTest extends AppTest {

    /** CaseSheetActivity as the landing page's "Prescription" row starts it. */
    private static CaseSheetActivity openFromLandingPage() {
        LandingPage_Activity landing = start(LandingPage_Activity.class);
        tapCategory(landing, "Prescription");
        // Tapping the category only records the intent, so the test builds CaseSheetActivity from
        // that intent itself.
        Intent started = shadowOf(landing).getNextStartedActivity();
        assertEquals(CaseSheetActivity.class.getName(), started.getComponent().getClassName());
        return start(CaseSheetActivity.class, started);
    }

    /** Every text of the tab's case-sheet list once its answer is in (each row bound as the list binds it). */
    private static String tabItems(CaseSheetActivity sheet, int position) {
        ((ViewPager) sheet.findViewById(R.id.viewpager)).setCurrentItem(position);
        shadowOf(getMainLooper()).idle();
        // The tab's fragment is found by the tag that FragmentPagerAdapter gives its pages,
        // "android:switcher:" followed by the pager id and the position.
        Fragment tab = sheet.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
        final RecyclerView items = (RecyclerView) tab.getView().findViewById(R.id.rv_drug_details);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return items.getAdapter() != null;
            }
        });
        StringBuilder out = new StringBuilder();
        RecyclerView.Adapter adapter = items.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A holder is created and bound for every position, so rows that would be off screen
            // are read too.
            RecyclerView.ViewHolder row = adapter.createViewHolder(items, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            out.append(texts(row.itemView));
        }
        return out.toString();
    }

    @Test
    public void showsOneTabPerVisitEachWithItsCaseSheet() {
        // Patient "101" has two visits, today and 30 days ago.
        patientTapped("101");
        final CaseSheetActivity sheet = openFromLandingPage();
        final TabLayout tabs = (TabLayout) sheet.findViewById(R.id.tabs);
        // The tabs are added only after the server answers.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return tabs.getTabCount() > 0;
            }
        });
        assertEquals(2, tabs.getTabCount());
        // The tabs run newest first, each labelled with its visit date in the Db.ENC_DATE form.
        assertEquals(LocalDate.now().format(Db.ENC_DATE), tabs.getTabAt(0).getText().toString());
        assertEquals(LocalDate.now().minusDays(30).format(Db.ENC_DATE), tabs.getTabAt(1).getText().toString());

        String today = tabItems(sheet, 0);
        assertTrue(today, today.contains("1.Penicillin") && today.contains("Tab. Aspirin 75 mg"));
        String before = tabItems(sheet, 1);
        assertTrue(before, before.contains("1.Palpitations") && before.contains("Tab. Metoprolol 25 mg"));
        // "Penicillin" belongs to today's visit only, so its absence here shows that each tab
        // keeps its own visit's items.
        assertFalse(before, before.contains("Penicillin"));
    }

    @Test
    public void aPatientWithoutVisitsOrAVisitWithoutCaseSheetIsToldSo() {
        patientTapped("106");
        CaseSheetActivity none = openFromLandingPage();
        assertEquals("No visit found", waitForToast());
        // With no visits at all, the screen closes after the toast.
        assertTrue(none.isFinishing());

        // Toasts are cleared, so the next waitForToast cannot return the previous message.
        ShadowToast.reset();
        patientTapped("102");
        CaseSheetActivity empty = openFromLandingPage();
        assertEquals("Data not updated", waitForToast());
        // A visit without a case sheet shows a different toast and leaves the screen open.
        assertFalse(empty.isFinishing());
    }
}
