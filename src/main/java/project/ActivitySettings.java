/*
 * Settings screen that shows the current and latest app version and runs four actions from
 * onClick. An online update checks the network, shows a blocking progress dialog and starts an
 * AdsDownloader of type "DataDls" whose result goes to AdsLoadListener. The other actions open the
 * download page in a browser, download files on a background thread behind a dialog, or request
 * storage permissions on Android 6 and later. requestStoragePermission and
 * onRequestPermissionsResult must agree on request code 123. The dialog field holds the progress
 * dialog from the last startUpdate call and is package-visible.
 */
package project;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import ir.lanmevik.app.welding_inspector.ActivityEnhanced;
import ir.lanmevik.app.welding_inspector.G;
import ir.lanmevik.app.welding_inspector.Preferences;
import ir.lanmevik.app.welding_inspector.R;

import modules.AdsDownloader;
import modules.ChoiceDialog;
import modules.Commands;
import modules.FontApplier;

public class ActivitySettings extends ActivityEnhanced {

    /**
     * Filled by initViews; showVersions writes to both, so onCreate must call initViews first.
     */
    private TextView currentVersion, latestVersion;
    ChoiceDialog dialog;
    /*====================================================================*/

    private void initViews() {
        currentVersion = findViewById(R.id.current_version);
        latestVersion = findViewById(R.id.latest_version);
    }

    /*====================================================================*/

    private void showVersions() {
        // Any exception here, for example from the version lookup, is only printed, and the labels
        // keep their layout text.
        try {
            currentVersion.setText("نسخه فعلی :   " + Commands.getAppVersion());
            latestVersion.setText("آخرین نسخه :   " + G.latestVersion);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*====================================================================*/

    final void startUpdate() {
        // A network state below 2 counts as no usable connection: a toast is shown and no dialog
        // or download is started.
        if(Commands.getNetworkState() < 2){
            Toast.makeText(G.context , G.context.getResources().getString(R.string.no_internet_connection) , Toast.LENGTH_LONG).show();
            return;
        }
        // Each call replaces the previous dialog reference. The dialog is non-cancelable, so the
        // user cannot dismiss it while the download is pending.
        dialog = new ChoiceDialog();
        UpdateDialogListener dialogListener = new UpdateDialogListener(this);
        dialog.setListener(dialogListener)
                .setBodyText(G.context.getResources().getString(R.string.waiting))
                .setSubtitleText(G.context.getResources().getString(R.string.please_wait))
                .setTitleVisibility(View.GONE)
                .setProgressVisibility(View.VISIBLE)
                .setContainerVisibility(View.GONE)
                .setCancelable(false)
                .show(this);


        // The download starts only after the dialog is shown. Its result is delivered to
        // AdsLoadListener, which is given this activity.
        AdsLoadListener delegate = new AdsLoadListener(this);
        new AdsDownloader().setType("DataDls").setListener(delegate).start();

    }

    /*====================================================================*/

    private void openDownloadPage() {
        // String.matches treats G.latestVersion as a regular expression and needs the whole
        // version string to match it. On a match only a toast is shown and no page opens.
        if (Commands.getAppVersion().matches(G.latestVersion)) {
            Toast.makeText(G.context, "نسخه شما نهایی می باشد", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // The key is saved before the browser is launched, so it stays saved even if
            // startActivity then throws.
            Preferences.save(G.settings.downloadKey);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(G.downloadPageUrl));
            // If no activity can handle ACTION_VIEW, the exception is caught below and becomes an
            // error toast.
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(G.context, G.context.getResources().getString(R.string.error_occurred), Toast.LENGTH_LONG).show();
        }
    }

    private void requestStoragePermission() {


        // When both permissions are already granted, only a toast is shown and no request is made.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(G.context, "دسترسی های مورد نیاز برنامه فعال می باشند", Toast.LENGTH_LONG).show();
            return;
        }

        // The rationale check uses G.currentActivity, not this. The toast is only a hint, and the
        // request below runs either way.
        if (ActivityCompat.shouldShowRequestPermissionRationale(G.currentActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                || ActivityCompat.shouldShowRequestPermissionRationale(G.currentActivity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            Toast.makeText(G.context, "دسترسی های مورد نیاز را لطفا تایید فرمایید.", Toast.LENGTH_LONG).show();
        }


        // Results come back in onRequestPermissionsResult under code 123, in this order: WRITE
        // first, then READ.
        ActivityCompat.requestPermissions(G.currentActivity,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                123);

    }

    private void downloadFiles() {

        // The dialog has no listener and cannot be cancelled. Its reference is handed to
        // DownloadFilesRunnable, which runs on a new thread.
        ChoiceDialog downloadDialog = new ChoiceDialog();
        downloadDialog.setBodyText("فایل ها")
                .setSubtitleText("لطفا صبر نمایید . در حال بروز رسانی . . . ")
                .setContainerVisibility(View.GONE)
                .setCancelable(false)
                .show(this);
        new Thread(new DownloadFilesRunnable(this, downloadDialog)).start();
    }

    /*====================================================================*/

    public void onClick(View view) {
        // Clicks on other view ids fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.update_internet:
                startUpdate();
                break;
            case R.id.update_download:
                openDownloadPage();
                break;
            case R.id.update_files:
                downloadFiles();
                break;
            case R.id.download_files:

                // Runtime permissions exist only above LOLLIPOP_MR1, which means API 23 and later;
                // older versions get a toast instead of a request.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1)
                    requestStoragePermission();
                else
                    Toast.makeText(G.context, "نسخه اندروید شما کمتر از 6 می باشد", Toast.LENGTH_LONG).show();
                break;

        }
    }

    /*====================================================================*/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come first: applyFonts and every findViewById need the inflated
        // layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        FontApplier.applyFonts((ViewGroup) getWindow().getDecorView());
        Toolbar mainToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mainToolbar);
        TextView tvTitle = findViewById(R.id.title);
        tvTitle.setText(G.context.getResources().getString(R.string.settings_store));
        initViews();
        showVersions();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Index 0 is WRITE and index 1 is READ, matching the array passed in
            // requestStoragePermission. Both must be granted to count as success.
            case 123: {
                // An interrupted request delivers empty result arrays
                if (grantResults.length >= 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    Log.i("LOG", "Activate Permission");
                    // After a grant the user is asked to restart the app; nothing is reloaded
                    // here.
                    Toast.makeText(G.context, "لطفا برنامه را ببندید و مجددا راه اندازی نمایید", Toast.LENGTH_LONG).show();
                } else
                    Toast.makeText(G.context, "برنامه به طور کامل اجرا نخواهد شد", Toast.LENGTH_LONG).show();
                break;
            }
        }
    }
}
