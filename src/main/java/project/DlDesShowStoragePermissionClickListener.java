/*
 * Starts a download only when storage access is available. On API levels above LOLLIPOP_MR1, where
 * storage permissions are granted at runtime, it checks both read and write permissions and then
 * either calls requestDownload or asks for both. On older levels it calls requestDownload
 * directly.
 */
package project;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Toast;

import ir.lanmevik.app.welding_inspector.G;

class DlDesShowStoragePermissionClickListener implements View.OnClickListener
	{

		final ActivityDlDesShow dlDesShowActivity;


		DlDesShowStoragePermissionClickListener(ActivityDlDesShow dlDesShowActivity)
			{
				this.dlDesShowActivity = dlDesShowActivity;
			}


		@Override
		public void onClick(View v)
			{
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1)
					{
						// Check for Marshmallow Permission
						if (ContextCompat.checkSelfPermission(G.context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(G.context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
							{
								// Should we show an explanation?
								if (ActivityCompat.shouldShowRequestPermissionRationale(G.currentActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale(G.currentActivity, Manifest.permission.READ_EXTERNAL_STORAGE))
									{

										// The rationale toast appears when either permission
										// reports it, and the request for both still follows right
										// after. In that branch this click does not start the
										// download; the grant result, with request code 101, is
										// delivered to G.currentActivity.
										Toast.makeText(G.context, "این دسترسی برای دانلود و ذخیره سازی مورد نیاز می باشد.", Toast.LENGTH_LONG).show();
									}

								// Request the permission
								ActivityCompat.requestPermissions(G.currentActivity, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 101);
							}
						else {
								// App Permission is Granted
								// Start Downloading
								dlDesShowActivity.requestDownload();
							}
					}
				else {
						// App Permission is Automatically Granted on Older OS Versions
						// Start Downloading
						dlDesShowActivity.requestDownload();
					}
			}

	}
