/*
 * Focus handler that recolours the contact form's note label, reading both colours from resources
 * through the application context on each focus change.
 */
package project;

import android.view.View;

import ir.lanmevik.app.welding_inspector.G;
import ir.lanmevik.app.welding_inspector.R;

/**
 * Paints noteLabel in the accent color while the field has focus and returns it to white on blur.
 */
class ContactUsNoteFocusListener implements View.OnFocusChangeListener
	{

		final ActivityContactUs contactUsActivity;


		ContactUsNoteFocusListener(ActivityContactUs contactUsActivity)
			{
				this.contactUsActivity = contactUsActivity;
			}


		@Override
		public void onFocusChange(View v, boolean hasFocus)
			{
				if (hasFocus)
					{
						// The handler ignores v and always touches noteLabel, so it only fits the
						// note field's view.
						contactUsActivity.noteLabel.setTextColor(G.context.getResources().getColor(R.color.accentColor));
					}
				else {
						contactUsActivity.noteLabel.setTextColor(G.context.getResources().getColor(R.color.colorWhite));
					}

			}

	}
