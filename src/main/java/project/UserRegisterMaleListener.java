package project;

import android.widget.CompoundButton;

import ir.lanmevik.app.welding_inspector.G;
import ir.lanmevik.app.welding_inspector.R;

/**
 * Handles only the checked transition; an uncheck leaves the labels and userInfo.sex unchanged
 * until another radio reports checked.
 */
class UserRegisterMaleListener implements  CompoundButton.OnCheckedChangeListener
	{

		final ActivityUserRegister userRegisterActivity;


		UserRegisterMaleListener(ActivityUserRegister userRegisterActivity)
			{
				this.userRegisterActivity = userRegisterActivity;
			}


		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				// Nothing runs on uncheck, so sex holds whatever the last checked listener
				// stored.
				if (isChecked)
					{
						userRegisterActivity.maleRadio.setChecked(true);

						userRegisterActivity.femaleRadio.setChecked(false);

						userRegisterActivity.ageLabel.setTextColor(G.context.getResources().getColor(R.color.colorWhite));

						userRegisterActivity.mobileLabel.setTextColor(G.context.getResources().getColor(R.color.accentColor));

						userRegisterActivity.userInfo.sex = "Male";
					}
			}

	}
