package app.listeners2;

import android.app.DownloadManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import appcompatview.ThemeWrapper;
import com.lanvato.fiftytwoweeks.R;
import compat.DrawableLoader;
import dialogs.AlertDialogBuilder;
import materialres.Styleables;
import shape.FixedCornerSize;
import shape.ShapeBackgroundDrawable;
import shape.ShapeModel;
import styledattrs.StyledAttributes;
import app.support.Intrinsics;
import themeattrs.ThemeAttributes;
import themeoverlay.ThemeOverlays;

/**
 * Starts web downloads for FinancesMainFragment. The request is kept in the fragment's
 * pendingDownload field, and each download replaces the previous one there.
 */
public final class WebDownloadListener implements DownloadListener {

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
        // Each step below reads pendingDownload again. If it is null, it throws
        // UninitializedPropertyAccessException naming "request".
        DownloadManager.Request request2 = financesMainFragment.pendingDownload;
        if (request2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("request");
            throw null;
        }
        // Forwards the page's cookies so the file is fetched in the same session the web view
        // used.
        request2.addRequestHeader("cookie", cookie);
        DownloadManager.Request request3 = financesMainFragment.pendingDownload;
        if (request3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("request");
            throw null;
        }
        // Sends the web view's own user agent, so the server sees the same client for the
        // download.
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
        request5.setTitle(URLUtil.guessFileName(url, contentDisposition, mimeType));
        DownloadManager.Request request6 = financesMainFragment.pendingDownload;
        if (request6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("request");
            throw null;
        }
        // 1 is VISIBILITY_VISIBLE_NOTIFY_COMPLETED. The notification stays visible after the
        // download finishes.
        request6.setNotificationVisibility(1);
        DownloadManager.Request request7 = financesMainFragment.pendingDownload;
        if (request7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("request");
            throw null;
        }
        request7.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimeType));
        // -1 is PERMISSION_DENIED. The request is asynchronous and uses request code 121, so the
        // check at the end still sees the permission denied and nothing is enqueued on this call.
        if (DrawableLoader.checkSelfPermission(financesMainFragment.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == -1) {
            financesMainFragment.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 121);
        } else if (financesMainFragment.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
            // Prepares the storage permission rationale dialog parameters.
            Context context = financesMainFragment.requireContext();
            // If the attribute is missing, the overlay is 0 and no extra theme wrapper is added.
            TypedValue themeValue = ThemeAttributes.resolve(context, R.attr.materialAlertDialogTheme);
            int themeOverlay;
            if (themeValue == null) {
                themeOverlay = 0;
            } else {
                themeOverlay = themeValue.data;
            }
            Context themedContext = ThemeOverlays.wrap(context, null, com.applovin.sdk.R.attr.alertDialogStyle,
                    R.style.MaterialAlertDialog_MaterialComponents);
            if (themeOverlay != 0) {
                themedContext = new ThemeWrapper(themedContext, themeOverlay);
            }
            TypedValue overrideValue = ThemeAttributes.resolve(context, R.attr.materialAlertDialogTheme);
            int overrideTheme = overrideValue == null ? 0 : overrideValue.data;
            AlertController.AlertParams params = new AlertController.AlertParams(new ContextThemeWrapper(themedContext,
                    AlertDialog.resolveDialogTheme(themedContext, overrideTheme)));
            Context dialogContext = params.mContext;
            Resources.Theme theme = dialogContext.getTheme();
            TypedArray array = StyledAttributes.obtain(dialogContext, null, Styleables.MATERIAL_ALERT_DIALOG,
                    com.applovin.sdk.R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
            // The indexes 0 to 3 refer to positions in Styleables.MATERIAL_ALERT_DIALOG. Each
            // falls back to the Material default inset dimension.
            int insetStart = array.getDimensionPixelSize(2,
                    dialogContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_start));
            int insetTop = array.getDimensionPixelSize(3,
                    dialogContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_top));
            int insetEnd = array.getDimensionPixelSize(1,
                    dialogContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_end));
            int insetBottom = array.getDimensionPixelSize(0,
                    dialogContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_bottom));
            // Recycled only after the last read from the array.
            array.recycle();
            // Layout direction 1 is right-to-left. Start and end are swapped so the values become
            // physical left and right.
            if (dialogContext.getResources().getConfiguration().getLayoutDirection() == 1) {
                int swap = insetStart;
                insetStart = insetEnd;
                insetEnd = swap;
            }
            new Rect(insetStart, insetTop, insetEnd, insetBottom);
            int surfaceColor = ThemeAttributes.resolveColor(dialogContext, R.attr.colorSurface,
                    AlertDialogBuilder.class.getCanonicalName());
            ShapeBackgroundDrawable background = new ShapeBackgroundDrawable(dialogContext, null,
                    com.applovin.sdk.R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
            background.initElevationOverlay(dialogContext);
            background.setFillColor(ColorStateList.valueOf(surfaceColor));
            // android.R.attr.dialogCornerRadius exists only from API 28.
            if (Build.VERSION.SDK_INT >= 28) {
                TypedValue cornerValue = new TypedValue();
                theme.resolveAttribute(android.R.attr.dialogCornerRadius, cornerValue, true);
                float dimension = cornerValue.getDimension(dialogContext.getResources().getDisplayMetrics());
                // Type 5 is TypedValue.TYPE_DIMENSION. Any other type, or a negative radius, keeps
                // the shape's existing corners.
                if (cornerValue.type == 5 && dimension >= 0.0F) {
                    ShapeModel.Builder builder = background.state.shapeModel.toBuilder();
                    builder.setTopLeftCornerSize(dimension);
                    builder.setTopRightCornerSize(dimension);
                    builder.bottomRightCorner = new FixedCornerSize(dimension);
                    builder.bottomLeftCorner = new FixedCornerSize(dimension);
                    background.setShapeAppearanceModel(builder.build());
                }
            }
            params.mTitle = dialogContext.getText(R.string.request_title);
            params.mMessage = dialogContext.getText(R.string.request_desc);
            // OK asks for the storage permission again with request code 121. Cancel shows a
            // "permission denied" toast.
            PermissionDialogClickListener positiveListener = new PermissionDialogClickListener(financesMainFragment, 0);
            params.mPositiveButtonText = dialogContext.getText(android.R.string.ok);
            params.mPositiveButtonListener = positiveListener;
            PermissionDeniedClickListener negativeListener = new PermissionDeniedClickListener(financesMainFragment, 0);
            params.mNegativeButtonText = dialogContext.getText(android.R.string.cancel);
            params.mNegativeButtonListener = negativeListener;
        }
        // Reads the permission again instead of reusing the first result. 0 is PERMISSION_GRANTED.
        if (DrawableLoader.checkSelfPermission(financesMainFragment.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            DownloadManager downloadManager = (DownloadManager) financesMainFragment.requireContext().getSystemService("download");
            // If the download service is unavailable, nothing is enqueued, but the toast below is
            // still shown.
            if (downloadManager != null) {
                DownloadManager.Request request8 = financesMainFragment.pendingDownload;
                if (request8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("request");
                    throw null;
                }
                downloadManager.enqueue(request8);
            }
            // Duration 1 is Toast.LENGTH_LONG.
            Toast.makeText(financesMainFragment.requireContext(), financesMainFragment.getString(R.string.downloading_file), 1).show();
        }
    }
}
