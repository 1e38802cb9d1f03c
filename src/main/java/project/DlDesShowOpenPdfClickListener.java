package project;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Toast;

import ir.lanmevik.app.welding_inspector.G;
import ir.lanmevik.app.welding_inspector.R;

import java.io.File;

class DlDesShowOpenPdfClickListener implements View.OnClickListener
    {

        final ActivityDlDesShow dlDesShowActivity;

        final File pdfFile;


        DlDesShowOpenPdfClickListener(ActivityDlDesShow dlDesShowActivity, File pdfFile)
            {
                this.dlDesShowActivity = dlDesShowActivity;

                this.pdfFile = pdfFile;
            }

        /**
         * The authority must match the app's declared FileProvider. getUriForFile throws for a
         * file outside its paths, and that is not caught here.
         */
        @Override
        public void onClick(View view)
            {
                // Open Desired File
                Uri contentUri = FileProvider.getUriForFile(dlDesShowActivity, "com.example.welding_inspector.provider", pdfFile);

                Intent target = new Intent(Intent.ACTION_VIEW);
                target.setDataAndType(contentUri, "application/pdf");

                // setFlags replaces all flags, so it must come first. Reversed, it would drop the
                // read grant the viewer needs for the content URI. NEW_TASK is needed because the
                // viewer is started from the application context.
                target.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

                target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                // When no installed app can view a PDF, a toast is shown instead.
                try
                    {
                        G.context.getApplicationContext().startActivity(target);
                    }
                catch (ActivityNotFoundException e)
                    {
                        Toast.makeText(G.currentActivity, G.context.getResources().getString(R.string.strNooPdf), Toast.LENGTH_LONG).show();
                    }
            }

    }
