/*
 * Click handler, bound to the register activity, that hides its errorContainer.
 */
package project;

import android.view.View;

/**
 * The close icon hides the error box.
 */
class CloseClickListener implements View.OnClickListener
	{

		final ActivityUserRegister userRegisterActivity;


		CloseClickListener(ActivityUserRegister userRegisterActivity)
			{
				this.userRegisterActivity = userRegisterActivity;
			}


		@Override
		public void onClick(View v)
			{
				// GONE rather than INVISIBLE, so the box stops taking space in the form layout.
				userRegisterActivity.errorContainer.setVisibility(View.GONE);
			}

	}
