/*
 * Shows the details of the item held in G.selectedItem and lets the user download its file or open
 * a copy already on the device. onCreate binds the views, fills them from the selected item, then
 * checks the file at G.downloadPath plus the item's file name against the stored size to decide
 * whether the open button replaces the download button. A permission result with code 101 leads to
 * requestDownload, which checks the network, the in-progress flag and the done flag before
 * startFileDownload runs. The done flag and file size are kept both in the DataBase table and on
 * G.selectedItem, and each write updates both.
 */
package project;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import ir.lanmevik.app.welding_inspector.ActivityEnhanced;
import ir.lanmevik.app.welding_inspector.G;
import ir.lanmevik.app.welding_inspector.R;

import java.io.File;

import modules.Commands;
import modules.FileDownloader;
import modules.FontApplier;

public class ActivityDlDesShow
        extends ActivityEnhanced
{
    TextView
    titleText,
    subtitleText,
    standardText,
    editionText,
    issuerText,
    sizeText,
    dateText;

    ImageButton
    downloadButton,
    openButton;

    ProgressBar progressBar;

    ViewGroup progressLayout;

    /**
     * True only when onCreate finds a local file whose length equals the stored fileSize;
     * requestDownload reads it to tell a missing file apart from a present one.
     */
    private boolean fileReady = false;
    /**
     * Set by startFileDownload; while it is true, requestDownload returns without doing anything,
     * so repeated taps do not start a second download.
     */
    boolean downloading = false;
    /**
     * Read from the POSITION extra in onCreate; stays 0 when the extra is absent.
     */
    private int position;

    // ---------------------------------------------------------------------------------------------

    private int fetchRemoteFileSize(String targetFileUrl)
    {
        // Starts the size lookup; the value is read back from the static FileDownloader.totalBytes
        // field below.
        FileDownloader.fetchFileSize(targetFileUrl);

        // The waiting runnable gets this activity and the URL; the method does not join this
        // thread before returning.
        Thread waitThread = new Thread(
            new DlDesShowDownloadWaitRunnable(this, targetFileUrl));
        waitThread.start();

        // The caller gets whatever FileDownloader.totalBytes holds at the moment this line runs.
        return FileDownloader.totalBytes;
    }

    void updateDoneStatus(boolean state)
    {
        // Maps the flag to the integer stored in the done column, for example true to 1.
        int doneNumber = state ? 1 : 0;

        // update on sqlite
        G.database.execSQL("UPDATE DataBase SET " +
                "done=" + doneNumber + " WHERE id=" + G.selectedItem.id);
        // update on memory
        G.selectedItem.done = doneNumber;
    }

    // ---------------------------------------------------------------------------------------------

    private void bindViews()
    {
        titleText = (TextView) findViewById(R.id.des_show_text_label_title);
        subtitleText = (TextView) findViewById(R.id.des_show_text_label_subTi);
        standardText = (TextView) findViewById(R.id.des_show_text_value_standard);
        editionText = (TextView) findViewById(R.id.des_show_text_dlabel_edition);
        issuerText = (TextView) findViewById(R.id.des_show_text_value_issuer);
        sizeText = (TextView) findViewById(R.id.des_show_text_value_size);
        dateText = (TextView) findViewById(R.id.des_show_text_value_date);
        downloadButton = (ImageButton) findViewById(R.id.des_show_img_button_download);
        openButton = (ImageButton) findViewById(R.id.des_show_img_button_open);
        progressBar = (ProgressBar) findViewById(R.id.des_show_progressBar);
        progressLayout = (ViewGroup) findViewById(R.id.des_show_layout_progress);
        // Both start hidden: the progress area appears only in startFileDownload, and the open
        // button only once a matching file is found or a download completes.
        progressLayout.setVisibility(View.GONE);
        openButton.setVisibility(View.GONE);
    }

    private void initState()
    {
    }

    final void requestDownload()
    {
        // Any network state below 2 shows the connect-to-internet toast and stops before any
        // download or dialog.
        if (Commands.getNetworkState() < 2)
        {
            Toast.makeText(G.currentActivity, G.context.getResources().getString(R.string.toast_connect_internet), Toast.LENGTH_LONG).show();
            return;
        }

        if (downloading) return;

        // An item marked done whose file is missing or has the wrong size gets a three-button
        // dialog instead of an immediate download.
        if (G.selectedItem.done == 1 && !fileReady)
        {
            final Dialog fileNotFoundDialog = new Dialog(ActivityDlDesShow.this);
            fileNotFoundDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            fileNotFoundDialog.setContentView(R.layout.layout_dialog_1_2_mixed);
            Button
                    positiveButton = (Button) fileNotFoundDialog.findViewById(R.id.firstButton),
                    negativeButton = (Button) fileNotFoundDialog.findViewById(R.id.secondButton),
                    thirdButton = (Button) fileNotFoundDialog.findViewById(R.id.thirdButton);
            TextView
                    titleTextView = (TextView) fileNotFoundDialog.findViewById(R.id.title),
                    descriptionTextView = (TextView) fileNotFoundDialog.findViewById(R.id.dialog_text_body);
            ViewGroup
                    entryLayout = (ViewGroup) fileNotFoundDialog.findViewById(R.id.layout_content);
            ProgressBar
                    processingBar = (ProgressBar) fileNotFoundDialog.findViewById(R.id.layout_processing);

            // Hides the dialog's processing indicator and shows its content area, so the dialog
            // opens with its text and buttons.
            processingBar.setVisibility(View.GONE);
            entryLayout.setVisibility(View.VISIBLE);

            titleTextView.setText(G.context.getResources().getString(R.string.stand_not_found));
            descriptionTextView.setText(G.context.getResources().getString(R.string.stand_not_found_des));

            // Each listener gets the dialog so it can dismiss it; the first also gets this
            // activity for the refresh it performs.
            positiveButton.setOnClickListener(new DlDesShowDismissAndRefreshListener(this, fileNotFoundDialog));
            negativeButton.setOnClickListener(new DlDesShowDismissListener(this, fileNotFoundDialog));
            thirdButton.setOnClickListener(new DlDesShowHelpClickListener(this, fileNotFoundDialog));

            fileNotFoundDialog.show();
        }
        else
        {
            startFileDownload();
        }
    }

    final void startFileDownload()
    {
        // Set before the download starts, so a second tap that reaches requestDownload during
        // setup is already ignored.
        downloading = true;

        progressLayout.setVisibility(View.VISIBLE);

        DlDesShowDownloadProgressListener progressListener = new DlDesShowDownloadProgressListener(this);

        FileDownloader fileDownloader = new FileDownloader();

        // The destination is G.downloadPath plus the same file name that onCreate checks, so a
        // finished file is found on the next visit.
        fileDownloader.setUrl("http://files.example/DownloadsWI/" + G.selectedItem.fileName)
                .setDestPath(G.downloadPath + G.selectedItem.fileName)
                .setProgressListener(progressListener);
        fileDownloader.download();
    }

    private void bindFileInfo()
    {
        // Concatenating with "" turns a null title into the text null rather than throwing.
        titleText.setText("" + G.selectedItem.title);

        if (G.selectedItem.subtitle != null)
            subtitleText.setText("" + G.selectedItem.subtitle);
        else subtitleText.setVisibility(View.GONE);

        if (G.selectedItem.name != null)
            standardText.setText(G.context.getResources().getString(R.string.des_show_standard) + " " + G.selectedItem.name);
        else standardText.setVisibility(View.GONE);

        if (G.selectedItem.edition != null)
            editionText.setText(G.context.getResources().getString(R.string.des_show_edition) + " " + G.selectedItem.edition);
        else editionText.setVisibility(View.GONE);

        // Hidden when the item has no date; otherwise issuerText shows the date string as it is.
        if (G.selectedItem.date != null)
            issuerText.setText(G.selectedItem.date);
        else issuerText.setVisibility(View.GONE);

        if (G.selectedItem.fileSize != 0)
        {
            // Converts bytes to megabytes; for example, 5242880 / 1048576 gives 5.0, and 1572864
            // bytes is shown as "1.5 MB".
            float fileSizeInMegaBytes = G.selectedItem.fileSize/(1024f * 1024f);
            sizeText.setText(String.format("%.1f MB", fileSizeInMegaBytes));
        }
        else
        {
            // A zero stored size means unknown, so a remote lookup is started; its return value is
            // not used here.
            fetchRemoteFileSize("http://files.example/DownloadsWI/" + G.selectedItem.fileName);
        }
    }

    final void markDownloadComplete()
    {
        // Swaps the buttons, hides the progress area and persists done = 1 in both the table and
        // memory.
        downloadButton.setVisibility(View.GONE);
        openButton.setVisibility(View.VISIBLE);

        progressLayout.setVisibility(View.GONE);

        updateDoneStatus(true);
    }

    private void updateFileSize()
    {
        int size = fetchRemoteFileSize("http://files.example/DownloadsWI/" + G.selectedItem.fileName);

        // Acts only on items already marked done whose stored size differs from the fetched one.
        if (G.selectedItem.fileSize != size && G.selectedItem.done == 1)
        {
            // Sizes of 10000 bytes or less are never written, so a zero or small result cannot
            // replace the stored size; for example, a stored 0 and a fetched 2000000 updates both
            // the row and the item.
            if (size > 10000)
            {
                G.database.execSQL("UPDATE DataBase SET " +
                        "fileSize=" + size + " WHERE id=" + G.selectedItem.id);
                G.selectedItem.fileSize = size;
            }
        }
    }

    // ---------------------------------------------------------------------------------------------

    public void onClick(View view)
    {
        int viewId = view.getId();

        switch (viewId)
        {
            case R.id.des_show_img_button_download:
                break;
        }
    }

    // ---------------------------------------------------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_des_show);

        FontApplier.applyFonts((ViewGroup) getWindow().getDecorView());

        Toolbar toolbar = (Toolbar) findViewById(R.id.layout_toolbar);
        setupToolbar(toolbar);
        TextView toolbarTitle = (TextView) findViewById(R.id.toolbar_text_label_title);
        toolbarTitle.setText(G.context.getResources().getString(R.string.stand_docum));

        bindViews();

        initState();

        // extras may be null when the activity is started without any, so it is checked before
        // containsKey.
        Bundle extras = getIntent().getExtras();

        if (extras != null)
        {
            if (extras.containsKey("POSITION"))
                position = extras.getInt("POSITION");
        }

        // Must follow bindViews, because it writes into the fields bound there.
        bindFileInfo();

        File targetFile = new File(G.downloadPath + G.selectedItem.fileName);

        // A file counts as ready only when it exists and its length equals the stored size; a
        // match also sets done to 1 if it was still 0.
        if (targetFile.exists() && targetFile.length() == G.selectedItem.fileSize)
        {
            downloadButton.setVisibility(View.GONE);
            openButton.setVisibility(View.VISIBLE);
            fileReady = true;
            if (G.selectedItem.done == 0)
                updateDoneStatus(true);
        }

        // An existing file whose length differs from the stored size, on a done item, triggers a
        // remote size check instead of showing the open button.
        if (targetFile.exists() && targetFile.length() != G.selectedItem.fileSize
                && G.selectedItem.done == 1)
            updateFileSize();

        downloadButton.setOnClickListener(new DlDesShowStoragePermissionClickListener(this));

        // The listener receives the same File object that was checked above.
        openButton.setOnClickListener(new DlDesShowOpenPdfClickListener(this, targetFile));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        switch (requestCode)
        {
            case 101:
                // If request is cancelled, the result arrays are empty.
                String toastMessage = "دسترسی مورد نیاز برای دانلود فایل، فعال نمی باشد.";
                // Needs at least two results, with the first two both granted; a cancelled request
                // has empty arrays and keeps the default message.
                if (grantResults.length > 1
                        && (grantResults[0] == PackageManager.PERMISSION_GRANTED) && (grantResults[1] == PackageManager.PERMISSION_GRANTED) )
                {
                    toastMessage = "اگر دانلود انجام نشد برنامه را ببندید و مجددا باز کنید.";
                    requestDownload();
                }

                // A toast is shown in both cases, with the message chosen above.
                Toast.makeText(G.context, toastMessage, Toast.LENGTH_LONG).show();
                break;
            default:
                // Request codes other than 101 are passed to the superclass.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
