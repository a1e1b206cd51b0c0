/*
 * A Runnable that does one of two jobs, chosen by mode. In mode 0 it handles an external link from
 * a finance WebView fragment: if the fragment's dialog is still showing, it opens the URL outside
 * the app and resets the WebView. Any other mode draws a share layout into a PNG, saves it under
 * the pictures storage, and opens a share chooser for it. The meaning of owner, extra and text
 * depends on the mode: fragment, WebView and URL, or activity, folder path and file name.
 * DismissCallbackRemover takes a ShareTask so that a pending one can be removed from its Handler
 * when a dialog is dismissed.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.lanvato.fiftytwoweeks.presentation.views.ShareGoalActivity;

import databinding.ShareGoalBinding;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import utils.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public final class ShareTask implements Runnable {
    public final Object owner;
    public final Object extra;
    public final String text;
    public final int mode;

    /**
     * The arguments come in the order owner, text, extra, mode, which is not the field order;
     * callers must pass text second.
     */
    public ShareTask(Object owner, String text, Object extra, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.text = text;
        this.extra = extra;
    }

    @Override
    public final void run() {
        try {
            Uri uri = null;
            int mode = this.mode;
            String text = this.text;
            Object extra = this.extra;
            Object owner = this.owner;
            // Only 0 selects the link branch; every other value, not just 1, takes the share
            // branch.
            switch (mode) {
                case 0:
                    FinancesMainFragment financesMainFragment = (FinancesMainFragment) owner;
                    WebView webView = (WebView) extra;
                    FinancesMainFragment.Companion companion = FinancesMainFragment.Companion;
                    Intrinsics.checkNotNullParameter(financesMainFragment, "this$0");
                    Intrinsics.checkNotNullParameter(text, "$url");
                    Intrinsics.checkNotNullParameter(webView, "$view");
                    Dialog dialog = financesMainFragment.dialog;
                    // A null dialog means the lateinit property was never assigned, so this throws
                    // UninitializedPropertyAccessException.
                    if (dialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dialog");
                        throw null;
                    } else if (dialog.isShowing()) {
                        FragmentActivity activity = financesMainFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                        AppUtils.openUrl(activity, text);
                        // The WebView returns to the last page, the next external link shows the
                        // dialog again, and the history is cleared once the page has loaded.
                        webView.loadUrl(financesMainFragment.getLastUrl());
                        financesMainFragment.setShowDialogOnExternalLink(true);
                        financesMainFragment.setClearHistoryOnLoad(true);
                        return;
                    } else {
                        return;
                    }
                default:
                    ShareGoalActivity shareGoalActivity = (ShareGoalActivity) owner;
                    String folderPath = (String) extra;
                    int requestCode = ShareGoalActivity.REQUEST_CODE;
                    Intrinsics.checkNotNullParameter(shareGoalActivity, "this$0");
                    Intrinsics.checkNotNullParameter(text, "$filename");
                    Intrinsics.checkNotNullParameter(folderPath, "$screenShootFolderPath");
                    ShareGoalBinding binding = shareGoalActivity.binding;
                    if (binding != null) {
                        View shareLayout = binding.shareLayout;
                        Intrinsics.checkNotNullExpressionValue(shareLayout, "shareLayout");
                        // The color -1 is opaque white (0xFFFFFFFF), so the saved PNG has no
                        // transparent background.
                        shareLayout.setBackgroundColor(-1);
                        // The bitmap uses the view's current laid-out size; createBitmap throws
                        // IllegalArgumentException if the width or height is 0, as it is before
                        // layout.
                        Bitmap bitmap = Bitmap.createBitmap(shareLayout.getWidth(), shareLayout.getHeight(), Bitmap.Config.ARGB_8888);
                        Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
                        Canvas canvas = new Canvas(bitmap);
                        shareLayout.draw(canvas);
                        Context applicationContext = shareGoalActivity.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                        // The permission callback is read here but is only invoked on the
                        // pre-API-29 path.
                        Function0<Boolean> permissionListener = shareGoalActivity.getPermissionCheck();
                        Intrinsics.checkNotNullParameter(permissionListener, "permissionListener");
                        // From API 29 onward, the image is written through MediaStore rather than
                        // by a direct file path.
                        if (Build.VERSION.SDK_INT >= 29) {
                            ContentResolver contentResolver = applicationContext.getContentResolver();
                            Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("_display_name", text);
                            contentValues.put("mime_type", "image/png");
                            // The relative path is "Pictures" followed directly by folderPath, so
                            // a folderPath of "/Goals" gives "Pictures/Goals".
                            contentValues.put("relative_path", Environment.DIRECTORY_PICTURES + folderPath);
                            // While is_pending is 1, the entry is hidden from other apps; it is
                            // cleared to 0 after the bytes are written.
                            contentValues.put("is_pending", 1);
                            // insert can return null. In that case no stream is opened, no update
                            // is made and uri stays null, so no chooser opens.
                            Uri insertedUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                            OutputStream outputStream;
                            if (insertedUri != null) {
                                outputStream = contentResolver.openOutputStream(insertedUri);
                            } else {
                                outputStream = null;
                            }
                            if (outputStream != null) {
                                try {
                                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                                } catch (Throwable compressError) {
                                    CloseableKt.closeFinally(outputStream, compressError);
                                    throw compressError;
                                }
                                CloseableKt.closeFinally(outputStream, (Throwable) null);
                            }
                            if (outputStream != null) {
                                outputStream.flush();
                            }
                            if (outputStream != null) {
                                outputStream.close();
                            }
                            contentValues.clear();
                            contentValues.put("is_pending", 0);
                            if (insertedUri != null) {
                                contentResolver.update(insertedUri, contentValues, (String) null, (String[]) null);
                            }
                            uri = insertedUri;
                        } else if (((Boolean) permissionListener.invoke()).booleanValue()) {
                            String picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
                            String separator = File.separator;
                            String path = picturesDir + folderPath + separator + text;
                            // Every ':' and '?' is stripped from the whole path, so the file name
                            // "goal:1?.png" becomes "goal1.png".
                            File imageFile = new File(path.replace(":", "").replace("?", ""));
                            File parentFile = imageFile.getParentFile();
                            if (parentFile != null && !parentFile.exists()) {
                                File parentDir = imageFile.getParentFile();
                                if (parentDir != null) {
                                    // mkdir creates only the last missing directory level, and its
                                    // result is ignored; if it fails, createNewFile throws
                                    // IOException.
                                    parentDir.mkdir();
                                }
                            }
                            // createNewFile returns false for an existing file, and the stream
                            // opened next truncates it, so a file with the same name is
                            // overwritten.
                            imageFile.createNewFile();
                            FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                            try {
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                            } catch (Throwable compressError) {
                                CloseableKt.closeFinally(fileOutputStream, compressError);
                                throw compressError;
                            }
                            CloseableKt.closeFinally(fileOutputStream, (Throwable) null);
                            fileOutputStream.flush();
                            fileOutputStream.close();
                            Object result;
                            try {
                                // The authority is the package name plus ".provider";
                                // getUriForFile throws when no such provider covers this file.
                                result = FileProvider.getUriForFile(applicationContext,
                                        applicationContext.getPackageName() + ".provider", imageFile);
                            } catch (Throwable providerError) {
                                // A provider failure is kept as a result object instead of
                                // propagating. A failure result leaves uri null, so no chooser
                                // opens.
                                result = kotlin.ResultKt.createFailure(providerError);
                            }
                            // Only a successful result is cast to Uri.
                            if (!(result instanceof kotlin.Result.Failure)) {
                                uri = (Uri) result;
                            }
                        }
                        // The share intent is ACTION_SEND with the PNG URI in EXTRA_STREAM,
                        // wrapped in a chooser titled "Share".
                        if (uri != null) {
                            Intent intent = new Intent("android.intent.action.SEND");
                            intent.setType("image/png");
                            intent.putExtra("android.intent.extra.STREAM", uri);
                            shareGoalActivity.startActivity(Intent.createChooser(intent, "Share"));
                            return;
                        }
                        return;
                    }
                    // A null binding means the view binding was never assigned, so this throws
                    // UninitializedPropertyAccessException.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
            }
        } catch (Throwable thrown) {
            // Every Throwable, checked or not, is rethrown unchanged; sneakyThrow never returns,
            // so the throw here only ends control flow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from Runnable.run without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable passes through without being
        // wrapped.
        throw (T) thrown;
    }
}
