/*
 * A Runnable for the register activity that closes its progressDialog.
 */
package project;

/**
 * Closes the wait dialog on the UI thread, so the form stays as it was.
 */
class DismissProgressRunnable implements Runnable
	{

		final ActivityUserRegister userRegisterActivity;


		DismissProgressRunnable(ActivityUserRegister userRegisterActivity)
			{
				this.userRegisterActivity = userRegisterActivity;
			}


		@Override
		public void run()
			{
				// Assumes progressDialog was created before this was posted; the call has no null
				// check.
				userRegisterActivity.progressDialog.dismiss();
			}

	}
