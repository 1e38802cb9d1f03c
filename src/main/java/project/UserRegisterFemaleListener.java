package project;

import android.widget.CompoundButton;

import ir.lanmevik.app.welding_inspector.G;
import ir.lanmevik.app.welding_inspector.R;

/**
 * Handles only the checked transition; an uncheck leaves the labels and userInfo.sex as they
 * were until another radio reports checked.
 */
class UserRegisterFemaleListener implements  CompoundButton.OnCheckedChangeListener
	{

		final ActivityUserRegister userRegisterActivity;


		UserRegisterFemaleListener(ActivityUserRegister userRegisterActivity)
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
						userRegisterActivity.maleRadio.setChecked(false);

						userRegisterActivity.femaleRadio.setChecked(true);

						userRegisterActivity.ageLabel.setTextColor(G.context.getResources().getColor(R.color.accentColor));

						userRegisterActivity.mobileLabel.setTextColor(G.context.getResources().getColor(R.color.colorWhite));

						userRegisterActivity.userInfo.sex = "Female";
					}
			}

	}
