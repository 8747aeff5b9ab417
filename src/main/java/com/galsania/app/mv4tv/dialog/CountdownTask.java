package com.galsania.app.mv4tv.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.galsania.app.mv4tv.util.Urls;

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

            final String toApkPath = Environment.getExternalStorageDirectory()
                    + "/" + Urls.getTempDir() + "mv.apk";
            // The install intent is started only when the copy succeeded.
            if (CountdownInstallDialog.copyAssetToFile(dialog.getContext(),
                    "ArtTV_6_mv.apk", toApkPath)) {
                final Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(Uri.parse("file://" + toApkPath),
                        "application/vnd.android.package-archive");
                dialog.getContext().startActivity(intent);
            }

        }
    }
}
