/*
 * Checks the PDF screen, which takes the report address from the PFDURL extra and starts a viewer
 * Intent for it when it opens. Tapping the download button hides the button, shows a progress
 * dialog and fetches the file. On success a pager of pages is added under the root view and the
 * file is saved in the cache directory. For a file the server lacks, the button comes back with no
 * pager.
 */
package com.valtefen.doctorexcelcare.LabResult;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.doctorexcelcare.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RemotePDFActivityTest extends LabAppTest {

    /** RemotePDFActivity started with the PDF's address, as its Intent gives it; its download button tapped. */
    private static RemotePDFActivity download(String pdfUrl) {
        // The extra's key is spelt exactly as the screen reads it.
        RemotePDFActivity pdf = start(RemotePDFActivity.class, new Intent().putExtra("PFDURL", pdfUrl));
        Intent viewer = shadowOf(pdf).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " " + pdfUrl, viewer.getAction() + " " + viewer.getDataString());
        pdf.findViewById(R.id.btn_download).performClick();
        // The button stays hidden while the download runs, and the dialog shows meanwhile.
        assertEquals(View.INVISIBLE, pdf.findViewById(R.id.btn_download).getVisibility());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        return pdf;
    }

    /**
     * True once a pager has been added as a direct child of the root view, which the successful
     * download does.
     */
    private static boolean hasPager(RemotePDFActivity pdf) {
        ViewGroup root = pdf.findViewById(R.id.remote_pdf_root);
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof RemotePDFViewPager) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void pdfViewDownloadsTheReportFromTheServerAndRadiologyViewOpensItsReport() throws Exception {
        final RemotePDFActivity pdf = download(server.url() + "/files/report.pdf");
        waitFor(() -> hasPager(pdf));
        assertEquals(View.VISIBLE, pdf.findViewById(R.id.btn_download).getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        File saved = new File(pdf.getCacheDir(), "report.pdf");
        // The saved file's first four bytes must be the PDF signature.
        assertEquals("%PDF", new String(Files.readAllBytes(saved.toPath()), "US-ASCII").substring(0, 4));

        // The radiology screen, started with no extras, starts a viewer on its report page's
        // address and hides its own download link.
        RediologyViewActivity radiology = start(RediologyViewActivity.class, new Intent());
        Intent viewer = shadowOf(radiology).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertTrue(viewer.getDataString().startsWith("https://reports.example/PatientDetails/ViewAttachment.aspx?"));
        assertEquals(View.GONE, radiology.findViewById(R.id.tvDownload).getVisibility());
    }

    @Test
    public void screenOpenedByItsOwnHelperWithoutAnAddressShowsAndStartsNoViewer() {
        RemotePDFActivity from = start(RemotePDFActivity.class, new Intent().putExtra("PFDURL", ""));
        // The screen's own open helper is called from a screen with an empty address, so the
        // screen it starts gets no address and starts no viewer.
        RemotePDFActivity.open(from);
        RemotePDFActivity pdf = start(RemotePDFActivity.class, shadowOf(from).getNextStartedActivity());
        assertNull(shadowOf(pdf).getNextStartedActivity());
        assertEquals(View.VISIBLE, pdf.findViewById(R.id.btn_download).getVisibility());
    }

    @Test
    public void pdfTheServerDoesNotHaveBringsTheButtonBackWithoutPages() {
        final RemotePDFActivity pdf = download(server.url() + "/files/missing.pdf");
        // The failing download has ended once the button is visible again; by then the dialog is
        // closed and no pager has been added.
        waitFor(() -> pdf.findViewById(R.id.btn_download).getVisibility() == View.VISIBLE);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(hasPager(pdf));
    }
}
