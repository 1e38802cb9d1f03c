/*
 * Runnable that scrolls the register form's scrollView to its origin.
 */
package project;

/**
 * Scrolls the form back to the top, where the error box is.
 */
class ScrollToTopRunnable implements Runnable
	{

		final ActivityUserRegister userRegisterActivity;


		ScrollToTopRunnable(ActivityUserRegister userRegisterActivity)
			{
				this.userRegisterActivity = userRegisterActivity;
			}


		@Override
		public void run()
			{
				// scrollTo jumps there at once, without animation.
				userRegisterActivity.scrollView.scrollTo(0, 0);
			}

	}
