// Stand-in for pdfviewpager's RemotePDFViewPager: a ViewPager that, once built, downloads the PDF at url
// into the app's cache dir (named by FileUtil.extractFileNameFromURL) and tells the listener how it went.
// Pages appear once a PDFPagerAdapter of that file is set.
package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.support.v4.view.ViewPager;

import java.io.File;

import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

public class RemotePDFViewPager extends ViewPager {

    public RemotePDFViewPager(Context context, String url, DownloadFile.Listener listener) {
        super(context);
        File destination = new File(context.getCacheDir(), FileUtil.extractFileNameFromURL(url));
        new DownloadFile(listener).download(url, destination);
    }
}
