/*
 * Focus handler that recolours the contact form's email label, reading both colours from resources
 * through the application context on each focus change.
 */
package project;

import android.view.View;

import ir.lanmevik.app.welding_inspector.G;
import ir.lanmevik.app.welding_inspector.R;

/**
 * Paints emailLabel in the accent color while the field has focus and returns it to white on
 * blur.
 */
class ContactUsEmailFocusListener implements View.OnFocusChangeListener
	{

		final ActivityContactUs contactUsActivity;


		ContactUsEmailFocusListener(ActivityContactUs contactUsActivity)
			{
				this.contactUsActivity = contactUsActivity;
			}


		@Override
		public void onFocusChange(View v, boolean hasFocus)
			{
				if (hasFocus)
					{
						// The handler ignores v and always touches emailLabel, so it only fits the
						// email field's view.
						contactUsActivity.emailLabel.setTextColor(G.context.getResources().getColor(R.color.accentColor));
					}
				else {
						contactUsActivity.emailLabel.setTextColor(G.context.getResources().getColor(R.color.colorWhite));
					}

			}

	}
