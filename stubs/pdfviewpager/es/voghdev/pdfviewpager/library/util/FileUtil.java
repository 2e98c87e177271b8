// Stand-in for pdfviewpager's FileUtil: the local file name under which a downloaded URL is kept.
package es.voghdev.pdfviewpager.library.util;

public class FileUtil {

    /**
     * The last segment of the URL's path (query and fragment left out), e.g. "a.pdf" for
     * "http://host/docs/a.pdf?x=1"; "download.pdf" when the path has no last segment.
     */
    public static String extractFileNameFromURL(String url) {
        String path = url == null ? "" : url;
        int end = path.length();
        int query = path.indexOf('?');
        if (query >= 0) {
            end = query;
        }
        int fragment = path.indexOf('#');
        if (fragment >= 0 && fragment < end) {
            end = fragment;
        }
        path = path.substring(0, end);
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (name.isEmpty() || path.endsWith("//" + name)) {
            return "download.pdf";
        }
        return name;
    }
}
