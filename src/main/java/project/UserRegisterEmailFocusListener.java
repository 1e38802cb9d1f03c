/*
 * Ties focus changes of the email field to the color of its label on the register activity, so the
 * user can see which field is active.
 */
package project;

import android.view.View;

import ir.lanmevik.app.welding_inspector.G;
import ir.lanmevik.app.welding_inspector.R;

/**
 * Paints the email label in the accent color while its field has focus and returns it to white
 * when focus leaves.
 */
class UserRegisterEmailFocusListener implements  View.OnFocusChangeListener
	{
		/**
		 * The activity whose emailLabel is recolored. The label must already exist when focus
		 * first changes, because onFocusChange reads it on every event.
		 */
		final ActivityUserRegister userRegisterActivity;


		UserRegisterEmailFocusListener(ActivityUserRegister userRegisterActivity)
			{
				this.userRegisterActivity = userRegisterActivity;
			}


		@Override
		public void onFocusChange(View v, boolean hasFocus)
			{
				// Each event looks up the color again through G.context's resources instead of
				// keeping it, so both branches depend on G.context being set.
				if (hasFocus)
					{
						userRegisterActivity.emailLabel.setTextColor(G.context.getResources().getColor(R.color.accentColor));
					}
				else {
						userRegisterActivity.emailLabel.setTextColor(G.context.getResources().getColor(R.color.colorWhite));
					}
			}

	}
