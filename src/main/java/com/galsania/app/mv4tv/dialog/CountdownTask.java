package com.galsania.app.mv4tv.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * One tick shows the count, then decrements it. Starting at 5, it shows 5 down to 0 over six runs
 * one second apart. The run that shows 0 also dismisses the dialog and starts the install.
 */
final class CountdownTask implements Runnable {

    final CountdownInstallDialog dialog;

    CountdownTask(CountdownInstallDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.countdownText.setText(String.valueOf(dialog.secondsLeft));
        dialog.secondsLeft--;
        if (dialog.secondsLeft >= 0) {
            dialog.rootView.postDelayed(this, 1000);
        } else {

            dialog.dismiss();///消失Dialog

            // The package is copied into this app's own files, which no other app can replace,
            // and handed to the installer with a read grant on a content address. Installers
            // before Android 7 read only file addresses, so there the file is made readable.
            final File apk = new File(dialog.getContext().getFilesDir(), "mv.apk");
            // The install intent is started only when the copy succeeded.
            if (CountdownInstallDialog.copyAssetToFile(dialog.getContext(),
                    "ArtTV_6_mv.apk", apk.getPath())) {
                final Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(dialog.getContext(), "com.galsania.app.mv4tv.files", apk);
                } else {
                    apk.setReadable(true, false);
                    uri = Uri.fromFile(apk);
                }
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                dialog.getContext().startActivity(intent);
            }

        }
    }
}
