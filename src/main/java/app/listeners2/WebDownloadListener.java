/*
 * Turns a WebView download into a system DownloadManager request held by the finances fragment.
 * The request is built and stored in the fragment's pendingDownload field first, and only then is
 * the storage permission checked. If the permission is missing and no rationale is due, it is
 * requested; if a rationale is due, a dialog offers to request it or shows a denied toast. Only a
 * granted permission at the end enqueues the stored request and shows a toast; the built request
 * stays in the fragment's field in every case.
 */
package app.listeners2;

import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import com.lanvato.fiftytwoweeks.R;
import dialogs.AlertDialogBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class WebDownloadListener implements DownloadListener {

    /**
     * Fragment whose pendingDownload field holds the request being built; the listener writes that
     * state directly.
     */
    public final FinancesMainFragment owner;

    public WebDownloadListener(FinancesMainFragment financesMainFragment) {
        this.owner = financesMainFragment;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        FinancesMainFragment.FinancesMainCompanion financesMainCompanion = FinancesMainFragment.Companion;
        FinancesMainFragment financesMainFragment = this.owner;
        Intrinsics.checkNotNullParameter(financesMainFragment, "this$0");
        (financesMainFragment.pendingDownload = new DownloadManager.Request(Uri.parse(url))).setMimeType(mimeType);
        // May be null when the page has no cookies; the download manager accepts a null header value.
        String cookie = CookieManager.getInstance().getCookie(url);
        DownloadManager.Request request2 = financesMainFragment.pendingDownload;
        if (request2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("request");
            throw null;
        }
        // Sends the page's cookies and the WebView's user agent, so the server sees the same
        // session as the page.
        request2.addRequestHeader("cookie", cookie);
        DownloadManager.Request request3 = financesMainFragment.pendingDownload;
        if (request3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("request");
            throw null;
        }
        request3.addRequestHeader("User-Agent", userAgent);
        DownloadManager.Request request4 = financesMainFragment.pendingDownload;
        if (request4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("request");
            throw null;
        }
        request4.setDescription(financesMainFragment.getString(R.string.downloading_file));
        DownloadManager.Request request5 = financesMainFragment.pendingDownload;
        if (request5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("request");
            throw null;
        }
        // The name is guessed from the URL, Content-Disposition and MIME type; for example, a URL
        // ending in report.pdf with no disposition gives report.pdf.
        request5.setTitle(URLUtil.guessFileName(url, contentDisposition, mimeType));
        DownloadManager.Request request6 = financesMainFragment.pendingDownload;
        if (request6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("request");
            throw null;
        }
        // The notification stays visible after the download finishes.
        request6.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        DownloadManager.Request request7 = financesMainFragment.pendingDownload;
        if (request7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("request");
            throw null;
        }
        // Saves to the public Downloads folder under the same guessed name used as the title.
        request7.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimeType));
        // The request is asynchronous and uses request code 121, so the check at the end still
        // sees the permission denied and nothing is enqueued on this call.
        if (ContextCompat.checkSelfPermission(financesMainFragment.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_DENIED
                && !financesMainFragment.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
            financesMainFragment.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 121);
        } else if (financesMainFragment.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
            // Prepares the storage permission rationale dialog parameters.
            AlertDialogBuilder builder = new AlertDialogBuilder(financesMainFragment.requireContext());
            builder.setTitle(R.string.request_title);
            builder.setMessage(R.string.request_desc);
            // OK requests the permission through PermissionDialogClickListener kind 0; cancel
            // shows the denied toast through PermissionDeniedClickListener kind 0.
            builder.setPositiveButton(android.R.string.ok, new PermissionDialogClickListener(financesMainFragment, 0));
            builder.setNegativeButton(android.R.string.cancel, new PermissionDeniedClickListener(financesMainFragment, 0));
            builder.show();
        }
        // Reads the permission again instead of reusing the first result.
        if (ContextCompat.checkSelfPermission(financesMainFragment.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            DownloadManager downloadManager = (DownloadManager) financesMainFragment.requireContext().getSystemService(Context.DOWNLOAD_SERVICE);
            // getSystemService can return null; then nothing is enqueued, but the toast below is
            // still shown.
            if (downloadManager != null) {
                DownloadManager.Request request8 = financesMainFragment.pendingDownload;
                if (request8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("request");
                    throw null;
                }
                downloadManager.enqueue(request8);
            }
            // Long toast showing the same downloading message used as the request description.
            Toast.makeText(financesMainFragment.requireContext(), financesMainFragment.getString(R.string.downloading_file), Toast.LENGTH_LONG).show();
        }
    }
}
