/*
 * A dialog that offers an upgrade, built from UpgradeOutputParams. With policy 1 the close button
 * is hidden and the back key cannot cancel. Touching outside never closes it. The OK button runs
 * upgrade(): it installs at once if the shared UpgradeDownloader reports the download finished.
 * Otherwise it starts the download, shows the progress, and when the download ends it re-enables
 * the button as install or retry. The next tap runs the same check again.
 */
package com.ixrotec.common.upgrade;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixrotec.common.R;
import com.ixrotec.common.databinding.DialogUpgradeBinding;

/**
 * Offers an upgrade: version and notes, a button that downloads (then installs) the package with
 * the progress shown, and a close button unless the upgrade is forced (policy 1).
 */
public class UpgradeDialog extends Dialog {

    private final DialogUpgradeBinding binding;
    private final Activity activity;
    private final UpgradeOutputParams params;

    public UpgradeDialog(Activity activity, UpgradeOutputParams params) {
        super(activity, R.style.dialog_3);
        this.activity = activity;
        this.params = params;
        binding = DialogUpgradeBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        boolean forced = params.getUpgradePolicy() == 1;
        setCancelable(!forced);
        setCanceledOnTouchOutside(false);
        binding.upgradeTitle.setText(activity.getString(R.string.upgrade_title,
                TextUtils.isEmpty(params.getVersionName()) ? "" : params.getVersionName()));
        binding.upgradeInfo.setText(params.getUpgradeInfo());
        binding.upgradeProgress.setVisibility(View.GONE);
        binding.upgradeCancel.setVisibility(forced ? View.GONE : View.VISIBLE);
        binding.upgradeCancel.setOnClickListener(v -> dismiss());
        binding.upgradeOk.setOnClickListener(v -> upgrade());
    }

    public TextView getUpgradeButton() {
        return binding.upgradeOk;
    }

    private void upgrade() {
        // The downloader is fetched by params, so this dialog and UpgradeService reach it through
        // the same getInstance call.
        UpgradeDownloader downloader = UpgradeDownloader.getInstance(params);
        if (downloader.isDownloadFinish()) {
            UpgradeUtils.replaceLaunchApk(downloader.getApkFile().getAbsolutePath());
            return;
        }
        binding.upgradeOk.setEnabled(false);
        binding.upgradeOk.setText(R.string.upgrade_downloading);
        binding.upgradeProgress.setVisibility(View.VISIBLE);
        downloader.setUpgradeListener(new UpgradeDownloader.UpgradeListener() {
            @Override
            public void onProgress(int progress) {
                // The progress is posted to the UI thread before it touches the view, because the
                // downloader's callbacks are not assumed to arrive there.
                activity.runOnUiThread(() -> binding.upgradeProgress.setProgress(progress));
            }

            @Override
            public void onComplete(boolean isSuccess) {
                activity.runOnUiThread(() -> {
                    binding.upgradeOk.setEnabled(true);
                    // Either label re-enables the button. On the next tap, upgrade() installs if
                    // the downloader reports the download finished, and otherwise starts the
                    // download again.
                    binding.upgradeOk.setText(activity.getString(isSuccess ? R.string.upgrade_install : R.string.upgrade_retry));
                });
            }
        });
        downloader.startUpgradeTask();
    }
}
