/*
 * Runnable that writes a given text into the register form's error box and makes the box visible.
 */
package project;

import android.view.View;

import modules.Commands;

/**
 * Shows a message in the error box. The registration results call it right after finish(), so the
 * text is also toasted to stay visible.
 */
class ShowErrorRunnable implements Runnable
	{

		final ActivityUserRegister userRegisterActivity;

		final String text;


		ShowErrorRunnable(ActivityUserRegister userRegisterActivity, String text)
			{
				this.userRegisterActivity = userRegisterActivity;

				this.text = text;
			}


		@Override
		public void run()
			{
				// The text is set before the box is shown, so it never appears with old text.
				userRegisterActivity.errorText.setText(text);

				userRegisterActivity.errorContainer.setVisibility(View.VISIBLE);

				// Commands.showMessage repeats the same text outside the form.
				Commands.showMessage(text);
			}

	}
