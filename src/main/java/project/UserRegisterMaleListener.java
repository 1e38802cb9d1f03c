package project;

import android.widget.CompoundButton;

import ir.lanmevik.app.welding_inspector.G;

/**
 * Handles only the checked transition; an uncheck leaves the labels and userInfo.gender unchanged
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
				// Nothing runs on uncheck, so gender holds whatever the last checked listener
				// stored.
				if (isChecked)
					{
						userRegisterActivity.maleRadio.setChecked(false);

						userRegisterActivity.femaleRadio.setChecked(true);

						userRegisterActivity.ageLabel.setTextColor(G.context.getResources().getColor(R.color.colorWhite));

						userRegisterActivity.mobileLabel.setTextColor(G.context.getResources().getColor(R.color.accentColor));

						userRegisterActivity.userInfo.gender = "Male";
					}
			}

	}
