/*
 * Handles the server reply to a user registration. onData reads a numeric Status field. Statuses 1
 * and 2 set the registered flag, finish the activity and show a fixed message, while 0 and 3 only
 * call dismissProgress. onError also calls dismissProgress.
 */
package project;

import android.util.Log;

import ir.lanmevik.app.welding_inspector.Preferences;

import modules.ResponseListener;

import org.json.JSONObject;

class UserRegisterResponseListener implements  ResponseListener
	{

		final ActivityUserRegister userRegisterActivity;


		UserRegisterResponseListener(ActivityUserRegister userRegisterActivity)
			{
				this.userRegisterActivity = userRegisterActivity;
			}


		@Override
		public void onError(int responseCode)
			{
				Log.i("LOG", "7");

				userRegisterActivity.dismissProgress();
			}


		@Override
		public void onResult(boolean response)
			{
			}


		@Override
		public void onData(String data)
			{
				// progressDialog is dismissed first, so it is closed even for a null reply or for
				// a status outside 0 to 3, which no case handles.
				userRegisterActivity.progressDialog.dismiss();

				if (data != null)
					{
						try
							{
								// JSON Object
								JSONObject obj = new JSONObject(data);

								String res = obj.getString("Status");

								// A Status such as "abc" makes parseInt throw, and a missing key
								// makes getString throw; both reach the catch below.
								switch (Integer.parseInt(res))
									{
										case 0:
											{
												userRegisterActivity.dismissProgress();

												break;
											}

										case 1:
											{
												Preferences.setUserRegistered(true);

												userRegisterActivity.finish();

												userRegisterActivity.showError("اطلاعات شما در قرعه کشی ثبت گردید.");

												break;
											}

										case 2:
											{
												Preferences.setUserRegistered(true);

												userRegisterActivity.finish();

												userRegisterActivity.showError("اطلاعات شما با موفقیت بروزرسانی شد.");

												break;
											}

										case 3:
											{
												userRegisterActivity.dismissProgress();

												break;
											}

									}

							}
						catch (Exception e)
							{
								userRegisterActivity.dismissProgress();
							}
					}
			}

	}
