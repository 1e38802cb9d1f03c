/*
 * Click handler for the register form's submit button.
 */
package project;

import android.view.View;

/**
 * Checks the form; only a form without errors is sent.
 */
class SubmitClickListener implements View.OnClickListener
	{

		final ActivityUserRegister userRegisterActivity;


		SubmitClickListener(ActivityUserRegister userRegisterActivity)
			{
				this.userRegisterActivity = userRegisterActivity;
			}


		@Override
		public void onClick(View v)
			{
				// validateForm must run first, since hasError is read right after it and
				// submitForm is called only when it is false.
				userRegisterActivity.validateForm();

				if (!userRegisterActivity.hasError)
					{
						userRegisterActivity.submitForm();
					}
			}

	}
