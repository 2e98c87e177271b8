/*
 * Tests the progress-note screen. The notes of each visit fill that tab's list; a row shows the
 * date, time and author as text and the note's body in a WebView.
 */
package com.valtefen.doctorexcelcare.ProgressNode;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.valtefen.doctorexcelcare.PatientScreenTest;
import com.valtefen.doctorexcelcare.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProgrssNoteActivityTest extends PatientScreenTest {

    @Test
    public void eachVisitTabShowsItsNotesWithDateAndAuthor() {
        patientTapped("716033");
        ProgrssNoteActivity screen = start(ProgrssNoteActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProgrssNoteActivity.class));
        // The IP tab is waited on first. waitForList polls each tab separately, because each list
        // gets its adapter only when that tab's rows arrive.
        ListView ip = waitForList(screen, 1);
        assertEquals(2, ((TabLayout) screen.findViewById(R.id.tabs)).getTabCount());
        assertEquals(1, waitForList(screen, 0).getAdapter().getCount());
        assertEquals(2, ip.getAdapter().getCount());

        View note = row(ip, 1);
        String text = texts(note);
        // (?s) lets .* cross line breaks. The row text must start with a dd/MM/yyyy date and
        // 09:30, and end with the author's line.
        assertTrue(text, text.matches("(?s)\\d\\d/\\d\\d/\\d{4} 09:30\n.*Dr\\. Anil Mehta\n"));
        // The note body goes through loadData, not as view text.
        assertTrue(shadowOf((WebView) note.findViewById(R.id.myWebView)).getLastLoadData().data.contains("Day 4"));
    }
}
