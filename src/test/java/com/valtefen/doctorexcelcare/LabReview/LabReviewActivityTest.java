package com.valtefen.doctorexcelcare.LabReview;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valtefen.doctorexcelcare.DoctorActivity.LabDetail_Fragment;
import com.valtefen.doctorexcelcare.LabResult.LabAppTest;
import com.valtefen.doctorexcelcare.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class LabReviewActivityTest extends LabAppTest {

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheProvidersFinalResultsToReviewAndARowOpensItsReport() {
        patientTapped("716033");
        final LabReviewActivity review = start(LabReviewActivity.class, new Intent(Intent.ACTION_MAIN));
        final RecyclerView rows = review.findViewById(R.id.list_lab_review);
        waitFor(() -> rows.getAdapter() != null);
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = row(rows, 0);
        assertEquals("Suresh Pillai|VH0008|25/06/2019 09:00|Serum Creatinine|4101|Dr. Sunil Rao",
                text(row, R.id.tv_name) + "|" + text(row, R.id.tv_regino) + "|" + text(row, R.id.tv_order_date) + "|"
                        + text(row, R.id.tv_invest) + "|" + text(row, R.id.tv_lab_no) + "|" + text(row, R.id.tv_provider));

        row.findViewById(R.id.ll_group).performClick();
        Intent opened = shadowOf(review).getNextStartedActivity();
        assertEquals(LabDetail_Fragment.class.getName(), opened.getComponent().getClassName());
        LabDetail_Fragment detail = loaded(start(LabDetail_Fragment.class, opened));
        View creatinine = row((RecyclerView) detail.findViewById(R.id.rv_details_list), 0);
        assertEquals("Serum Creatinine|1.6 (0.7 - 1.3)", text(creatinine, R.id.txt_parameter_name) + "|" + text(creatinine, R.id.txt_result));
        assertEquals("Visit Id:-9013", text(detail.getWindow().getDecorView(), R.id.tv_encounter_no));
    }
}
